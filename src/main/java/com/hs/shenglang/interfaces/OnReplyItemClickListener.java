package com.hs.shenglang.interfaces;

import com.hs.shenglang.bean.CommentBean;

/**
 * Tap on one reply under the comment at position.
 */
public interface OnReplyItemClickListener {

    void onItemClick(int position, CommentBean.ReplyCommentBean replyCommentBean);
}
