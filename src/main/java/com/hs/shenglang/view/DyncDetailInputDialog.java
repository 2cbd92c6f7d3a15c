/*
 * Dialog with one input for replying to a comment. The send button is enabled only while the
 * trimmed input is non-empty. Tapping send dismisses the dialog and posts an
 * "action_answer_question" MessageEvent carrying an AnswerBean with the text and, if commentBean
 * was set, its id. Callers set commentBean before show, and show focuses the field and opens the
 * keyboard after a short delay.
 */
package com.hs.shenglang.view;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.AnswerBean;
import com.hs.shenglang.bean.CommentBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.databinding.ItemDyncDetailInputTopBinding;
import com.hs.shenglang.utils.ResourceUtil;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.InputUtils;

public class DyncDetailInputDialog extends BaseDialog {

	private final ItemDyncDetailInputTopBinding inputTopBinding;
	private FragmentActivity mContext;
	private int position = 0;
	/**
	 * Its id is attached to the posted answer; while it is null the answer carries no comment id.
	 */
	private CommentBean commentBean;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public CommentBean getCommentBean() {
		return commentBean;
	}

	public void setCommentBean(CommentBean commentBean) {
		this.commentBean = commentBean;
	}

	public DyncDetailInputDialog(FragmentActivity context) {
		super(context);
		mContext = context;
		// 在初始化的时候进行布局的初始化
		setContentView(R.layout.item_dync_detail_input_top);
		inputTopBinding = (ItemDyncDetailInputTopBinding) viewDataBinding;
		// Tapping the blank area outside the input closes the dialog without sending.
		inputTopBinding.viewBlank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		inputTopBinding.input2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Uses trimmed text, so input made only of spaces keeps the button disabled.
				if (getText(inputTopBinding.input2).length() > 0) {
					inputTopBinding.answer2.setEnabled(true);
					inputTopBinding.answer2.setTextColor(ResourceUtil.getColor(R.color.blue_3E82F7));
				} else {
					inputTopBinding.answer2.setEnabled(false);
					inputTopBinding.answer2.setTextColor(ResourceUtil.getColor(R.color.grey_adb2bf));
				}
			}
		});
		inputTopBinding.answer2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The posted content is untrimmed, so leading and trailing spaces are kept.
				String content = inputTopBinding.input2.getText().toString();
				if (TextUtils.isEmpty(content)) {
					ToastUtil.getInstance().show("请输入内容");
					return;
				}
				// The dialog closes before the event is posted, so a handler that runs
				// synchronously sees it already dismissed.
				dismiss();
				AnswerBean answerBean = new AnswerBean();
				answerBean.setContent(content);
				if (commentBean != null) {
					answerBean.setCommentId(commentBean.getId());
				}
				EventBusManager.getInstance().post(new MessageEvent("action_answer_question", answerBean));
			}
		});
	}

	@Override
	public void show() {
		super.show();
		// Focus and the keyboard are requested 100 ms after super.show(), which gives the newly
		// shown window time first; the Handler uses the looper of the calling thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (inputTopBinding != null) {
					inputTopBinding.input2.setFocusable(true);
					inputTopBinding.input2.setFocusableInTouchMode(true);
					inputTopBinding.input2.requestFocus();
					inputTopBinding.input2.findFocus();
					inputTopBinding.input2.requestFocus();
					InputUtils.showInputMethod(getContext(), inputTopBinding.input2);
				}
			}
		}, 100);
	}

	/**
	 * Trims the text, unlike the raw text read in the send handler.
	 */
	public String getText(TextView textView) {
		return textView.getText().toString().trim();
	}

	public EditText getInput2() {
		return inputTopBinding.input2;
	}

	public TextView getAnswer2() {
		return inputTopBinding.answer2;
	}
}
