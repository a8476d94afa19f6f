/*
 * A dialog for picking a delivery day and a time slot. Tapping a day in the title list chooses
 * which slot list the second list shows, and confirming hands the chosen slot to a listener. The
 * selection is stored as flags on the beans from the response, so the two adapters and this dialog
 * read the same state. The constructor runs initData before any view is touched, because initData
 * preselects the first day and its first slot and then calls initView, which builds the adapters
 * from those lists.
 */
package com.brinomex.mall.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.utils.BaseDialog;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SendTimeDialog
 */
public class SendTimeDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * The slot list currently shown. It is assigned from one of the three day lists, so clearing
     * flags through it clears them on that day.
     */
    private List<SendTimeBean.ContentBean.TimesBean> mDateData;
    private SendTimeDateAdapter mDateAdapter;
    /**
     * Index of the day tab last tapped. getEndData uses it to choose which picked-slot field to
     * fill and which day label to prefix.
     */
    private int mTitlePosition = 0;
    private SendTimeTitleAdapter mTitleAdapter;
    private List<SendTimeBean.ContentBean.TimesBean> mTodaySlots;
    private List<SendTimeBean.ContentBean.TimesBean> mTomorrowSlots;
    private List<SendTimeBean.ContentBean.TimesBean> mDayAfterSlots;
    /**
     * Slot confirmed for each day, set in getEndData and kept for as long as the dialog lives.
     */
    private SendTimeBean.ContentBean.TimesBean mPickedSlotToday;
    private SendTimeBean.ContentBean.TimesBean mPickedSlotTomorrow;
    private SendTimeBean.ContentBean.TimesBean mPickedSlotDayAfter;

    private TextView mTv_unsend;
    private StringBuilder mStringBuilder;
    /**
     * initData replaces this default with the first slot's days, time and discount, when such a
     * slot exists.
     */
    private String sendTime = "尽快送达";

    private String mNetTime;
    private Context mContext;
    private final DialogUtils mDialogUtils;
    private List<SendTimeBean.ContentBean> mTitleData;

    /**
     * initData reads the first three days of the content list; a day that is missing gets no
     * times.
     */
    public SendTimeDialog(Context context,SendTimeBean sendTimeBean) {
        super(context, View.inflate(context, R.layout.dialog_send_time, null), R.style.bottom_to_top_dialog_style);
        mContext = context;
        mTitleData = sendTimeBean.getContent();
        mDialogUtils = new DialogUtils(context);
        // Created up front so that both close and confirm in onClick can dismiss it.
        mDialogUtils.createLoadingDialog();

        // Starts as an empty list so it is non-null even when the response has no days; initData
        // may replace it.
        mDateData = new ArrayList<>();
        initData();


    }

    public void setOnSuccessClickListener(onSuccessClickListener onSuccessClickListener) {
        mOnSuccessClickListener = onSuccessClickListener;
    }

    private RecyclerView mRecyclerview_title;
    private RecyclerView mRecyclerview_date;

    /**
     * Must run after initData has set mTodaySlots, because the slot adapter is built on that list.
     * This dialog is the click listener for both lists.
     */
    private void initView() {
        findViewById(R.id.ib_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        this.mTv_unsend = (TextView) findViewById(R.id.tv_unsend);
        this.mRecyclerview_date = (RecyclerView) findViewById(R.id.recyclerview_date);
        this.mRecyclerview_title = (RecyclerView) findViewById(R.id.recyclerview_title);

        mRecyclerview_title.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview_date.setLayoutManager(new LinearLayoutManager(mContext));

        mTitleAdapter = new SendTimeTitleAdapter(mTitleData);
        mDateAdapter = new SendTimeDateAdapter(mTodaySlots);
        mRecyclerview_date.setAdapter(mDateAdapter);
        mRecyclerview_title.setAdapter(mTitleAdapter);

        mTitleAdapter.setOnItemClickListener(this);
        mDateAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        if (mTitleData != null && mTitleData.size() > 0) {
            mTitleData.get(0).setIs_select(true);
            mTodaySlots = mTitleData.get(0).getTimes();
            mDateData = mTodaySlots;
            // A missing day is held as null, not as an empty list; showEmptyView treats the two
            // alike.
            mTomorrowSlots = mTitleData.size() > 1 ? mTitleData.get(1).getTimes() : null;
            mDayAfterSlots = mTitleData.size() > 2 ? mTitleData.get(2).getTimes() : null;
            if (mTodaySlots != null && mTodaySlots.size() > 0) {
                mTodaySlots.get(0).setIs_select(true);
                // For example, a first slot with days 0, time 09:00-10:00 and discount 9.5 gives
                // "0-09:00-10:00-折扣:9.5".
                sendTime = mTodaySlots.get(0).getDays()+"-"+mTodaySlots.get(0).getSelectTime()+"-折扣:"+mTodaySlots.get(0).getDiscount();

            }
        }
        initView();
        // Runs after initView because it needs mTv_unsend to exist.
        showEmptyView(mDateData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so an identity check against the title adapter
        // separates day taps from slot taps.
        if (adapter.equals(mTitleAdapter)) {
            changeTitleColor(position);
        } else {
            log.e("tag","positionD:"+position);
            changeDateColor(position,mDateData);
        }
    }

    /**
     * 改变日期的颜色
     * 并刷新日期数据
     * @param position
     */
    private void changeTitleColor(int position) {
        // Clears the flag on every day, then sets the tapped one, so only one day tab is selected
        // at a time.
        SendTimeBean.ContentBean item = mTitleAdapter.getItem(position);
        for (int i = 0; i < mTitleData.size(); i++) {
            mTitleData.get(i).setIs_select(false);
        }
        item.setIs_select(true);
        mTitleAdapter.notifyDataSetChanged();

        mTitlePosition = position;

        log.e("tag","position:"+position);
        log.e("tag",",mDateData1:"+(mTodaySlots == null ? "null" : mTodaySlots.size())+",mDateData2:"+(mTomorrowSlots == null ? "null" : mTomorrowSlots.size())+",mDateData3:"+(mDayAfterSlots == null ? "null" : mDayAfterSlots.size()));
        //刷新数据
        if (position == 0) {
            // Only three day lists exist, so only indexes 0 to 2 swap the slot list shown.
            mDateData = mTodaySlots;
        } else if (position == 1) {
            mDateData = mTomorrowSlots;
        } else if (position == 2) {
            mDateData = mDayAfterSlots;
        }
        // Runs before the adapter refresh so a null or empty day shows the no-delivery text.
        showEmptyView(mDateData);
        mDateAdapter.setNewData(mDateData);
    }

    /**
     * 改变时间段的选中状态
     *
     * @param position
     */
    private void changeDateColor(int position,List<SendTimeBean.ContentBean.TimesBean> dateData) {
        SendTimeBean.ContentBean.TimesBean item = mDateAdapter.getItem(position);
        // Only the shown day's slots are cleared, so each other day keeps its own selected slot.
        for (int i = 0; i < dateData.size(); i++) {
            dateData.get(i).setIs_select(false);
        }
        item.setIs_select(true);
        mDateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                mDialogUtils.dialogDismiss();
                log.e("取消");
                break;
            case R.id.tv_confirm:
                log.e("确定");
                mDialogUtils.dialogDismiss();
                // Confirm reads only the slots of the day currently shown.
                getEndData(mDateData);
                break;
        }
    }

    /**
     * 获取最终的数据
     */
    private void getEndData(List<SendTimeBean.ContentBean.TimesBean> dataTimes) {
        // Rebuilt on each confirm and appended to here and in checkDataTime.
        mStringBuilder = new StringBuilder();
        if (dataTimes != null && dataTimes.size() > 0) {
            for (int i = 0; i < dataTimes.size(); i++) {
                // If several slots are flagged, the last one in list order is stored.
                if (dataTimes.get(i).is_select()) {
                    if (mTitlePosition == 0) {
                        mPickedSlotToday = dataTimes.get(i);
                    } else if (mTitlePosition == 1) {
                        mPickedSlotTomorrow = dataTimes.get(i);
                    } else if (mTitlePosition == 2) {
                        mPickedSlotDayAfter = dataTimes.get(i);
                    }
                }
            }
        }
        // The picked-slot fields are never reset, so a slot from an earlier confirm on the same
        // tab is reused when none is flagged now.
        switch (mTitlePosition) {
            case 0:
                mStringBuilder.append("今天-");
                checkDataTime(mPickedSlotToday);
                break;
            case 1:
                mStringBuilder.append("明天-");
                checkDataTime(mPickedSlotTomorrow);
                break;
            case 2:
                checkDataTime(mPickedSlotDayAfter);
                mStringBuilder.append("后天-");
                break;
            // Indexes beyond 2 fall back to today's picked slot and label.
            default:
                mStringBuilder.append("今天-");
                checkDataTime(mPickedSlotToday);
                break;

        }
    }


    private onSuccessClickListener mOnSuccessClickListener;

    public interface onSuccessClickListener {
        void getEndDataStr(SendTimeBean.ContentBean.TimesBean bean);
    }

    /**
     * 检查数据是否选中
     *
     * @param testDataBeanEnd
     */
    private void checkDataTime(SendTimeBean.ContentBean.TimesBean testDataBeanEnd) {
        // When a slot exists, the listener receives the bean rather than the built text, and the
        // dialog closes. With no slot, a toast asks for a time and the dialog stays open.
        if (testDataBeanEnd != null) {
            mStringBuilder.append(testDataBeanEnd.getSelectTime()).append("-").append("折扣:"+testDataBeanEnd.getDiscount());
            if (mOnSuccessClickListener != null && mStringBuilder.toString() != null) {
                mOnSuccessClickListener.getEndDataStr(testDataBeanEnd);
            }
            dismiss();
        } else {
            Toast.makeText(mContext, "请选择配送时间", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the Date header of an HTTP connection to a fixed site and returns the time as HH:mm,
     * or null on any exception. It connects on the calling thread, and Android forbids network
     * calls on the main thread.
     */
    public String getNetTime() {
        String sub = null;
        try {
            String webUrl = "http://www.baidu.com";      //百度首页
            URL url = new URL(webUrl);
            URLConnection uc = url.openConnection();
            uc.connect();
            // getDate gives 0 when the header is absent, which formats as the epoch instead of
            // throwing.
            long correctTime = uc.getDate();            //百度服务器时间
            Date date = new Date(correctTime);
            DateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            String format = formatter.format(date);
            // The pattern puts eleven characters of year, month, day and their markers first, so
            // substring(11) leaves just HH:mm.
            sub = format.substring(11);
            Log.e("log", date.getHours() + "," + date.getMinutes() + ",format:" + format + ",sub:" + sub);
        } catch (Exception e) {
            e.printStackTrace();
            sub = null;
        }
        return sub;
    }


    /**
     * 显示选中数据为空
     */
    public void showEmptyView(List<SendTimeBean.ContentBean.TimesBean> dateData) {
        // Null and empty are handled alike, which covers days that were missing from the response.
        if (dateData == null || dateData.size() <= 0) {
            mTv_unsend.setVisibility(View.VISIBLE);
        } else {
            mTv_unsend.setVisibility(View.GONE);
        }
    }


}
