/*
 * RadioGroup that remembers the last two checked ids and reports them alongside each new check
 * through OnHistoryCheckedChangeListener.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

public class CustomRadioGroup extends RadioGroup {


  /**
   * -1 means no earlier selection has been recorded yet.
   */
  private int lastCheckedId=-1;//上一次选择的radio的id
  private int lastTwoCheckedId=-1;//上上一次选择的radio的id

  public CustomRadioGroup(Context context) {
    super(context);
  }

  public CustomRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * A null listener leaves any existing listener in place.
   */
  public void setOnCheckedChangeListener(final OnHistoryCheckedChangeListener listener){
    if(listener!=null){
      setOnCheckedChangeListener(new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
           // The listener runs before the history shifts, so it sees the old values; checking A
           // and then B yields (-1,-1,A) and then (A,-1,B).
           listener.onCheckedChanged(group,lastCheckedId,lastTwoCheckedId,checkedId);
          lastTwoCheckedId=lastCheckedId;
          lastCheckedId=checkedId;
        }
      });
    }
  }


  public interface OnHistoryCheckedChangeListener {
    void onCheckedChanged(RadioGroup group, @IdRes int lastCheckedId,@IdRes int lastTwoCheckedId, @IdRes int checkedId);
  }
}
