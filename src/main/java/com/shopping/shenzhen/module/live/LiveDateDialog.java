/*
 * Bottom picker that lets the user choose a future moment within the next 30 days and posts its
 * epoch milliseconds into the MutableLiveData passed to newInstance. onCreate builds the day
 * labels once. onViewCreated wires the day, hour and minute wheels, and the day wheel's listener
 * narrows the hour range to the remaining hours of today whenever today is selected. On confirm,
 * the wheel positions are turned back into a Calendar time; a time that is not after now is
 * refused with a toast, otherwise it is posted before dismissing.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LiveDateDialog extends CompatDialog {
    @BindView(R.id.wh_day)
    WheelView whDay;
    @BindView(R.id.wh_hour)
    WheelView whHour;
    @BindView(R.id.wh_min)
    WheelView whMin;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Hour of day when the view was created; the first hour offered for today.
     */
    private int currentHour;
    /**
     * Previous day index, used so that the hour range is widened only when leaving today.
     */
    private int lastDayIndex;
    private ArrayWheelAdapter<String> pickerAdapter;
    /**
     * Held only in this field and not in the arguments, so a recreated dialog sees null and
     * dismisses itself.
     */
    private MutableLiveData<Long> onDateSelected;

    public static LiveDateDialog newInstance(MutableLiveData<Long> selected) {
        Bundle args = new Bundle();
        LiveDateDialog fragment = new LiveDateDialog();
        fragment.setArguments(args);
        fragment.onDateSelected = selected;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_Bottom);
        List<String> dayList = new ArrayList<>();
        dayList.add("今天");
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E");
        long currentTime = System.currentTimeMillis();
        // Index 0 is today and indices 1 to 30 are formatted dates with the weekday prefix
        // shortened, so a wheel index equals days from now.
        for (int i = 1; i <= 30; i++) {
            dayList.add(format.format(new Date(currentTime + i * 24 * 3600 * 1000L)).replace("星期", "周"));
        }
        pickerAdapter = new ArrayWheelAdapter<>(dayList);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        tvYear.setText(year + "年");
        // The wheel starts on today, so hours already past are not offered.
        whHour.setAdapter(new NumericWheelAdapter(currentHour, 23));
        whMin.setAdapter(new NumericWheelAdapter(0, 59));
        whDay.setAdapter(pickerAdapter);

        whMin.setCyclic(false);
        whHour.setCyclic(false);
        whDay.setCyclic(false);

        whMin.setLineSpacingMultiplier(2);
        whHour.setLineSpacingMultiplier(2);
        whDay.setLineSpacingMultiplier(2);

        whDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // At hour 0 both ranges are 0 to 23, so no swap is needed.
                if (currentHour > 0) {
                    if (index == 0) {
                        whHour.setAdapter(new NumericWheelAdapter(currentHour, 23));
                        whHour.setCurrentItem(0);
                    } else if (lastDayIndex == 0) {
                        whHour.setAdapter(new NumericWheelAdapter(0, 23));
                    }
                }
                lastDayIndex = index;
            }
        });

        // Posted so that the positions are set after the wheels are laid out.
        view.post(() -> resetWheels());

        if (onDateSelected == null) {
            view.post(this::dismiss);
        }
    }

    private void resetWheels() {
        whDay.setCurrentItem(0);
        whHour.setCurrentItem(0);
        whMin.setCurrentItem(0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish, R.id.v_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_finish:
                // The hour wheel may start at currentHour, so its first item is added to the
                // index: with currentHour 15 and index 2 the hour is 17.
                int hourMin = (int) whHour.getAdapter().getItem(0);
                int day = whDay.getCurrentItem();
                int hour = hourMin + whHour.getCurrentItem();
                int min = whMin.getCurrentItem();
                Calendar calendar = Calendar.getInstance();
                // The day index is an offset from now; seconds are zeroed, while milliseconds keep
                // the current value.
                calendar.add(Calendar.DAY_OF_YEAR, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, min);
                calendar.set(Calendar.SECOND, 0);
                long targetTime = calendar.getTimeInMillis();
                // Today at the current hour with a minute already passed gives a time that is not
                // after now, so it is refused.
                if (targetTime <= System.currentTimeMillis()) {
                    ToastUtils.showToast(getContext(), "不能选择过去的时间");
                    break;
                }
                onDateSelected.postValue(targetTime);
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_date;
    }
}
