/*
 * List adapter for reviewing several items at once, with each row holding an item image, a text
 * box, a level group and three photo slots. Row views are inflated fresh on every call, so per-row
 * input lives in position-keyed maps (textMap, levelMap, imageMap) and is restored when a row is
 * rebuilt. Text and level also go straight into the row's OrderEvaluation. A photo tap records the
 * row, slot and view, and saveImage stores a picked file there. uploadImg sends each row's images
 * one request at a time and chains through onSuccess, then hands fileMap to IUpload.uploadSuccess.
 */
package com.brinomex.mall.evaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.android.common.utils.EmojiMatch;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.FileInfo;
import com.brinomex.mall.bean.OrderEvaluation;
import com.brinomex.mall.bean.UploadOrderEvaluation;
import com.brinomex.mall.bean.ex.UploadOrderEvaluationEx;
import com.brinomex.yw.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

@SuppressLint("UseSparseArrays")
public class InsertEvaluateAdapter extends BaseBaseAdapter<UploadOrderEvaluationEx> implements HttpRequest.CommonCallbackExtra {
    /**
     * Maps row position to slot key ("0" to "2") to the picked file. clearPic sets it to null.
     */
    private Map<Integer, Map<String, File>> imageMap = new HashMap<>();
    /**
     * editPosition, subPosition and operateView describe the last photo tap, and saveImage writes
     * to that target.
     */
    private int editPosition = 0;
    private int subPosition;
    private ImageView operateView;
    /**
     * Maps row position to the FileInfo list returned by its upload. It is passed whole to
     * IUpload.uploadSuccess.
     */
    private Map<Integer, List<FileInfo>> fileMap = new HashMap<>();
    /**
     * textMap holds per-row text and levelMap the checked radio id, both restored when a row is
     * rebuilt.
     */
    private Map<Integer, String> textMap = new HashMap<>();
    private Map<Integer, Integer> levelMap = new HashMap<>();
    private IUpload iUpload;
    /**
     * Queue of rows still to upload. Its head is the row in flight, copied to uploadPosition.
     */
    private List<Integer> uploadPositionList = new ArrayList<>();
    private int uploadPosition;

    public InsertEvaluateAdapter(Context context, List<UploadOrderEvaluationEx> datas, IUpload iUpload) {
        super(context, datas);
        this.iUpload = iUpload;
    }


    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused, so all row state
        // must come from the maps.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_insert_evaluation, parent, false);
        ImageView mGoodsImg = SuperViewHolder.get(view, R.id.evaluateGoodsImg);
        EditText et = SuperViewHolder.get(view, R.id.evaluateDes);
        final ImageView evaluateImg1 = SuperViewHolder.get(view, R.id.evaluateImg1);
        final ImageView evaluateImg2 = SuperViewHolder.get(view, R.id.evaluateImg2);
        final ImageView evaluateImg3 = SuperViewHolder.get(view, R.id.evaluateImg3);
        RadioGroup evaluateLevel = SuperViewHolder.get(view, R.id.evaluateLevel);
        final UploadOrderEvaluationEx data = mData.get(position);
        UploadOrderEvaluation uploadOrderEvaluation = data.getUploadOrderEvaluation();
        final OrderEvaluation orderEvaluation = uploadOrderEvaluation.getOrderEvaluation();
        GlideHelper.displayImage(mContext, data.getGoodsImgUrl(), mGoodsImg);
        // Saved state is restored before the listeners are attached, so setText and check do not
        // fire them and rewrite the maps.
        String text = textMap.get(position);
        if (text != null) {
            et.setText(text);
        }
        Integer checked = levelMap.get(position);
        if (checked != null) {
            evaluateLevel.check(checked);
        }
        // imageMap is null after clearPic.
        Map<String, File> files = imageMap == null ? null : imageMap.get(position);
        if (files != null) {
            ImageView[] slots = {evaluateImg1, evaluateImg2, evaluateImg3};
            for (int i = 0; i < slots.length; i++) {
                // Slot i is keyed by String.valueOf(i), matching subPosition in saveImage.
                File f = files.get(String.valueOf(i));
                if (f != null) {
                    GlideHelper.displayImage(mContext, "file://" + f.getPath(), slots[i]);
                }
            }
        }
        // Each edit updates both the row's OrderEvaluation and textMap.
        et.addTextChangedListener(new EmojiMatch(mContext, et, new EmojiMatch.ChangeContentWatcherListener() {
            @Override
            public void afterText(String s) {
                orderEvaluation.setEvaluationContent(s);
                textMap.put(position, s);
            }
        }));
        evaluateLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Defaults to GOOD for unknown ids, matching level1.
                int level = EvaluationState.GOOD;
                switch (checkedId) {
                    case R.id.level1:
                        level = EvaluationState.GOOD;
                        break;
                    case R.id.level2:
                        level = EvaluationState.COMMONLY;
                        break;
                    case R.id.level3:
                        level = EvaluationState.BAD;
                        break;
                    default:
                        break;
                }
                orderEvaluation.setEvaluationLevel(level);
                // The radio id, not the level, is stored so that check() can restore the button.
                levelMap.put(position, checkedId);
            }
        });
        View.OnClickListener picListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records where the picked image belongs before the chooser opens. Only one
                // pending target is kept, so a later tap replaces it.
                editPosition = position;
                switch (v.getId()) {
                    case R.id.evaluateImg1:
                        subPosition = 0;
                        operateView = evaluateImg1;
                        break;
                    case R.id.evaluateImg2:
                        subPosition = 1;
                        operateView = evaluateImg2;
                        break;
                    case R.id.evaluateImg3:
                        subPosition = 2;
                        operateView = evaluateImg3;
                        break;
                }
                PictureGrabbing.openDialogForImage((Activity) mContext, "com.brinomex.yw");

            }
        };
        evaluateImg1.setOnClickListener(picListener);
        evaluateImg2.setOnClickListener(picListener);
        evaluateImg3.setOnClickListener(picListener);

        return view;
    }

    /**
     * Example: a last tap on row 2, slot 1 stores the file at imageMap[2]["1"] and shows it in
     * operateView. Any file it replaces is deleted only if its path contains /Pictures/.
     */
    public void saveImage(File upLoadImageFile) {
        Map<String, File> map = imageMap.get(editPosition);
        if (map == null) {
            map = new HashMap<>();
        }
        File cacheFile = map.get(String.valueOf(subPosition));
        map.put(String.valueOf(subPosition), upLoadImageFile);
        imageMap.put(editPosition, map);
        GlideHelper.displayImage(mContext, "file://" + upLoadImageFile.getPath(), operateView);
        if (cacheFile != null && cacheFile.getPath().contains("/Pictures/")) {
            cacheFile.delete();
        }
    }

    /**
     * Deletes each stored file whose path contains /Pictures/ across all rows, then drops
     * imageMap, after which doUpload returns false.
     */
    public void clearPic() {
        Set<Integer> keySet = imageMap.keySet();
        for (Integer integer : keySet) {
            Map<String, File> map = imageMap.get(integer);
            Set<String> keySetFile = map.keySet();
            for (String string : keySetFile) {
                File file = map.get(string);
                if (file != null && file.getPath().contains("/Pictures/")) {
                    file.delete();
                }
            }
        }
        imageMap = null;
    }

    /**
     * True when at least one row has a picked image.
     */
    public boolean doUpload() {
        return imageMap != null && !imageMap.isEmpty();
    }

    /**
     * Queues each row that has images, then starts the chain.
     */
    public void uploadImg() {
        Set<Integer> keySet = imageMap.keySet();
        for (Integer position : keySet) {
            uploadPositionList.add(position);
        }
        doHttpUpload();
    }

    /**
     * Example: images on rows 0 and 2 give two requests, then uploadSuccess with fileMap {0:
     * [...], 2: [...]}. With an empty queue, uploadSuccess is called at once.
     */
    private void doHttpUpload() {
        if (!uploadPositionList.isEmpty()) {
            uploadPosition = uploadPositionList.get(0);
            Map<String, File> map = imageMap.get(uploadPosition);
            HttpRequest.UpLoadFile("upload/userPhoto", map, this);
        } else {
            iUpload.uploadSuccess(fileMap);
        }
    }

    @Override
    public void onSuccess(String api, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            // "result" is read before the code is checked, so a reply without it takes the
            // JSONException path even when code is 1.
            String msg = jsonObject.getString("result");
            // Only code 1 advances the queue. The head is removed after its list is stored, and
            // then the next row is sent.
            if (code == 1) {
                JSONObject jsonObject2 = jsonObject.getJSONObject("content");
                Type type = new TypeToken<List<FileInfo>>() {}.getType();
                List<FileInfo> pictures = new Gson().fromJson(jsonObject2.getJSONArray("fileInfos").toString(), type);
                fileMap.put(uploadPosition, pictures);
                uploadPositionList.remove(0);
                doHttpUpload();
            } else if (code == 0) {
                iUpload.uploadFile(msg);
            } else {
                iUpload.uploadFile("失败");
            }
        } catch (JSONException e) {
            iUpload.uploadFile("解析失败");
        }
    }

    @Override
    public void onError(String api, Throwable ex, boolean isOnCallback) {
        // Network errors and cancellation report the same message and stop the chain.
        iUpload.uploadFile("图片上传失败");
    }

    @Override
    public void onCancelled(String api, Callback.CancelledException cex) {
        iUpload.uploadFile("图片上传失败");
    }

    @Override
    public void onFinished(String api) {

    }

    /**
     * uploadSuccess receives the row-to-FileInfo map. uploadFile is called only with failure
     * messages in this adapter.
     */
    public interface IUpload {
        void uploadSuccess(Map<Integer, List<FileInfo>> fileMap);

        void uploadFile(String msg);
    }
}
