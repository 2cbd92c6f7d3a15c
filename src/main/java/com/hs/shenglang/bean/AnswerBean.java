package com.hs.shenglang.bean;

/**
 * Text typed in the post comment box, posted on EventBus as "action_answer_question".
 * commentId is the comment being answered, or 0 for a comment on the post itself.
 */
public class AnswerBean {

    private String content;
    private int commentId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
