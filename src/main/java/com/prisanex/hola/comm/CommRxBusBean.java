/*
 * Carries one event between screens: the code tells the receiver which getters hold meaning, and
 * each constructor fills the code plus one fixed set of payload fields. There are no setters, so
 * an event cannot change once it is built. Fields that a constructor leaves out keep the Java
 * defaults of 0, false and null.
 */
package com.prisanex.hola.comm;

import com.prisanex.hola.main.bean.AttentionDynamicBean;
import com.prisanex.hola.main.bean.CommentBean;

import java.util.List;

/**
 * The event the screens send each other over RxBus; code says what happened, the other fields
 * carry what that code needs.
 */
public class CommRxBusBean {
    private int code;
    private int index;
    private String commString;
    private String commentContent;
    private boolean isLiked;
    private boolean isFollowed;
    private String userId;
    /**
     * Holds the caller's list itself rather than a copy, so later edits by the sender are seen by
     * receivers.
     */
    private List<String> likedUsers;
    private CommentBean commentBean;
    private String commentId;
    private long messageCount;
    private AttentionDynamicBean attentionDynamicBean;

    public CommRxBusBean(int code) {
        this.code = code;
    }

    /**
     * An int second argument resolves to this overload; to reach the messageCount overload, pass a
     * long such as new CommRxBusBean(code, 3L).
     */
    public CommRxBusBean(int code, int index) {
        this.code = code;
        this.index = index;
    }

    public CommRxBusBean(int code, long messageCount) {
        this.code = code;
        this.messageCount = messageCount;
    }

    /**
     * A literal null as the second argument fits both this overload and the String one, so it does
     * not compile without a cast.
     */
    public CommRxBusBean(int code, AttentionDynamicBean attentionDynamicBean) {
        this.code = code;
        this.attentionDynamicBean = attentionDynamicBean;
    }

    public CommRxBusBean(int code, String commString) {
        this.code = code;
        this.commString = commString;
    }

    public CommRxBusBean(int code, String commString, int index) {
        this.code = code;
        this.commString = commString;
        this.index = index;
    }

    public CommRxBusBean(int code, String commString, String commentId) {
        this.code = code;
        this.commString = commString;
        this.commentId = commentId;
    }

    /**
     * commentContent comes before commString here; both are Strings, so swapping them still
     * compiles and silently mixes up the two texts.
     */
    public CommRxBusBean(int code, String commentContent, String commString, CommentBean commentBean) {
        this.code = code;
        this.commentContent = commentContent;
        this.commString = commString;
        this.commentBean = commentBean;
    }

    /**
     * Leaves index at 0 and commString as null; userId is kept as a String, not a number.
     */
    public CommRxBusBean(int code, boolean isFollowed, String userId) {
        this.code = code;
        this.isFollowed = isFollowed;
        this.userId = userId;
    }

    public CommRxBusBean(int code, List<String> likedUsers, boolean isLiked, String commString) {
        this.code = code;
        this.likedUsers = likedUsers;
        this.isLiked = isLiked;
        this.commString = commString;
    }

    public int getCode() {
        return code;
    }

    public int getIndex() {
        return index;
    }

    public String getCommString() {
        return commString;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getLikedUsers() {
        return likedUsers;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public String getCommentId() {
        return commentId;
    }

    public long getMessageCount() {
        return messageCount;
    }

    public AttentionDynamicBean getAttentionDynamicBean() {
        return attentionDynamicBean;
    }
}
