/*
 * Pairs two int positions, one for a comment and one for a reply under it; both are 0 until set.
 */
package com.eldatia.teacher.mvp.model.entry;

public class ReplyPosition {
    private int commentPostion;
    private int replyPosition;

    public int getCommentPostion() {
        return commentPostion;
    }

    public void setCommentPostion(int commentPostion) {
        this.commentPostion = commentPostion;
    }

    public int getReplyPosition() {
        return replyPosition;
    }

    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }
}
