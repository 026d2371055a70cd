/*
 * Holds one comment with its author, the user it answers, like and reply counts, and a childs list
 * of replies of this same class. Screens read and write it only through the getters and setters,
 * which keep the field names' underscores. Three transient fields hold local state next to the
 * data from the backend.
 */
package com.galrodex.model.bean;

import com.galrodex.model.bean.UserInfoV1;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a dynamic, or a reply when pid is set. The comment screens use the getters and
 * setters; tempChilds and tempChildId are local paging state for the replies.
 */
public class DynamicComment implements Serializable {
    private String id;
    private String pid;
    private String replied_id;
    private String content;
    private String picture;
    private long created_at;
    private long like_count;
    private boolean is_like;
    private boolean is_delete;
    /**
     * child_count is its own number and need not equal the size of childs, which may hold only
     * some of the replies.
     */
    private int child_count;
    private UserInfoV1 user;
    private UserInfoV1 to_user;
    /**
     * Replies use this same class, so a reply can carry its own childs; the list is null until
     * set.
     */
    private ArrayList<DynamicComment> childs;
    /**
     * transient: Java serialization skips these three fields, so a comment read back from a stream
     * has them as null and false, and any paging state kept here is lost.
     */
    private transient ArrayList<DynamicComment> tempChilds;
    private transient String tempChildId;
    private transient boolean fromNetWorkDone;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getReplied_id() { return replied_id; }
    public void setReplied_id(String replied_id) { this.replied_id = replied_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPicture() { return picture; }
    public void setPicture(String picture) { this.picture = picture; }
    public long getCreated_at() { return created_at; }
    public void setCreated_at(long created_at) { this.created_at = created_at; }
    public long getLike_count() { return like_count; }
    public void setLike_count(long like_count) { this.like_count = like_count; }
    public boolean is_like() { return is_like; }
    public void set_like(boolean is_like) { this.is_like = is_like; }
    public boolean is_delete() { return is_delete; }
    public void set_delete(boolean is_delete) { this.is_delete = is_delete; }
    public int getChild_count() { return child_count; }
    public void setChild_count(int child_count) { this.child_count = child_count; }
    public UserInfoV1 getUser() { return user; }
    public void setUser(UserInfoV1 user) { this.user = user; }
    public UserInfoV1 getTo_user() { return to_user; }
    public void setTo_user(UserInfoV1 to_user) { this.to_user = to_user; }
    public ArrayList<DynamicComment> getChilds() { return childs; }
    public void setChilds(ArrayList<DynamicComment> childs) { this.childs = childs; }
    public ArrayList<DynamicComment> getTempChilds() { return tempChilds; }
    public void setTempChilds(ArrayList<DynamicComment> tempChilds) { this.tempChilds = tempChilds; }
    public String getTempChildId() { return tempChildId; }
    public void setTempChildId(String tempChildId) { this.tempChildId = tempChildId; }
    /**
     * getFromNetWorkDone and isFromNetWorkDone both read the same field, so either name gives the
     * same value.
     */
    public boolean getFromNetWorkDone() { return fromNetWorkDone; }
    public boolean isFromNetWorkDone() { return fromNetWorkDone; }
    public void setFromNetWorkDone(boolean fromNetWorkDone) { this.fromNetWorkDone = fromNetWorkDone; }
}
