package com.privavel.wplite.webservice.models.response.postComment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privavel.wplite.webservice.models.response.getComments.CommentContent;

/**
 * The comment WordPress created, as answered by POST wp-json/wp/v2/comments. Not stored in Realm.
 */
public class PostCommentResult {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Id of the post the comment belongs to.
     */
    @SerializedName("post")
    @Expose
    private Integer post;
    /**
     * Id of the comment this one replies to; 0 for a top-level comment.
     */
    @SerializedName("parent")
    @Expose
    private Integer parent;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("content")
    @Expose
    private CommentContent content;

    public Integer getId() {
        return id;
    }

    public Integer getPost() {
        return post;
    }

    public Integer getParent() {
        return parent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getDate() {
        return date;
    }

    public CommentContent getContent() {
        return content;
    }
}
