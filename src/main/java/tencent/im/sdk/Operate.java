/*
 * Holds string codes that name friend and group operations, such as add, delete, quit, kick and
 * invite.
 */
package tencent.im.sdk;

public class Operate {

    public static String ADD="add";
    public static String DELETE="del";
    public static String QUIT="quit";
    public static String MODIFY="modify";
    public static String KICK="kick";
    public static final String INVITE="invite";
    public static final String REMARK="remark";
}
