import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of the pom (phase generate-sources): unpacks the AARs Maven resolved, puts their classes on the
 * class paths (main AARs into target/classes, test AARs into target/test-classes), and runs Debian's aapt on the
 * app's res plus the AARs' res. aapt writes the resource APK that Robolectric reads and R.java for the app package,
 * the extra packages named on the command line and every AAR package whose code reads its own R.
 *
 * Arguments: key=value pairs: repo, target, manifest, res, assets, mainAars, testAars (path lists), extraPackages (a:b).
 */
public class PrepareAndroid {

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String arg : args) {
            int i = arg.indexOf('=');
            a.put(arg.substring(0, i), arg.substring(i + 1));
        }
        Path repo = Paths.get(a.get("repo"));
        Path target = Paths.get(a.get("target"));
        List<Aar> main = unpackAll(a.get("mainAars"), repo, target.resolve("aar"));
        List<Aar> test = unpackAll(a.get("testAars"), repo, target.resolve("aar"));
        copyClasses(main, target.resolve("classes"));
        copyClasses(test, target.resolve("test-classes"));
        aapt(a, main, target);
    }

    static final class Aar {
        Path dir;
        String pkg;
        boolean hasRes;
        boolean readsOwnR;
    }

    static List<Aar> unpackAll(String list, Path repo, Path into) throws IOException {
        List<Aar> aars = new ArrayList<>();
        if (list == null || list.trim().isEmpty()) {
            return aars;
        }
        for (String p : list.split(File.pathSeparator)) {
            if (!p.endsWith(".aar")) {
                continue;
            }
            Path file = Paths.get(p);
            Path rel = repo.relativize(file.getParent());
            Aar aar = new Aar();
            aar.dir = into.resolve(rel.toString());
            Path stamp = aar.dir.resolve(".unpacked");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(file)) < 0) {
                unzip(file, aar.dir);
                Files.write(stamp, new byte[0]);
            }
            String manifest = new String(Files.readAllBytes(aar.dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
            aar.pkg = m.find() ? m.group(1) : null;
            Path res = aar.dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (java.util.stream.Stream<Path> s = Files.list(res)) {
                    aar.hasRes = s.findAny().isPresent();
                }
            }
            aar.readsOwnR = aar.pkg != null && readsR(aar.dir.resolve("classes.jar"), aar.pkg.replace('.', '/') + "/R$");
            aars.add(aar);
        }
        return aars;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean readsR(Path jar, String prefix) throws IOException {
        if (!Files.exists(jar)) {
            return false;
        }
        byte[] needle = prefix.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".class") && indexOf(in.readAllBytes(), needle) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Copies each AAR's classes.jar and libs/*.jar into a class folder, once per AAR list. */
    static void copyClasses(List<Aar> aars, Path classes) throws IOException {
        StringBuilder list = new StringBuilder();
        List<Path> jars = new ArrayList<>();
        for (Aar aar : aars) {
            jars.add(aar.dir.resolve("classes.jar"));
            Path libs = aar.dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                    s.forEach(jars::add);
                }
            }
        }
        for (Path jar : jars) {
            list.append(jar).append('\n');
        }
        Path stamp = classes.resolve("META-INF/aar-classes.list");
        if (Files.exists(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).contentEquals(list)) {
            return;
        }
        for (Path jar : jars) {
            if (!Files.exists(jar)) {
                continue;
            }
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    Path out = classes.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.createDirectories(stamp.getParent());
        Files.write(stamp, list.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void aapt(Map<String, String> a, List<Aar> aars, Path target) throws Exception {
        Path manifest = Paths.get(a.get("manifest"));
        Path res = Paths.get(a.get("res"));
        Path assets = Paths.get(a.get("assets"));
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("android/resources.ap_");
        Set<String> extra = new LinkedHashSet<>();
        for (String p : a.getOrDefault("extraPackages", "").split(":")) {
            if (!p.isEmpty()) {
                extra.add(p);
            }
        }
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", res.toString()));
        List<Path> inputs = new ArrayList<>(Arrays.asList(manifest, res, assets));
        for (Aar aar : aars) {
            if (aar.hasRes) {
                cmd.add("-S");
                cmd.add(aar.dir.resolve("res").toString());
                inputs.add(aar.dir.resolve("res"));
            }
            if (aar.pkg != null && (aar.hasRes || aar.readsOwnR)) {
                extra.add(aar.pkg);
            }
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", apk.toString()));
        if (!extra.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extra));
        }
        Path stamp = target.resolve("aar/aapt.cmd");
        String line = String.join(" ", cmd);
        if (Files.exists(apk) && Files.exists(stamp)
                && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(line)
                && newest(inputs) <= Files.getLastModifiedTime(apk).toMillis()) {
            return;
        }
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + line);
        }
        Files.createDirectories(stamp.getParent());
        Files.write(stamp, line.getBytes(StandardCharsets.UTF_8));
    }

    static long newest(List<Path> paths) throws IOException {
        long newest = 0;
        for (Path path : paths) {
            if (!Files.exists(path)) {
                continue;
            }
            try (java.util.stream.Stream<Path> s = Files.walk(path)) {
                for (Iterator<Path> it = s.iterator(); it.hasNext(); ) {
                    newest = Math.max(newest, Files.getLastModifiedTime(it.next()).toMillis());
                }
            }
        }
        return newest;
    }
}
