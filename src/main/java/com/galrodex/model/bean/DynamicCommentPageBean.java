package com.galrodex.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of comments, or of the replies under the comment pid.
 */
public class DynamicCommentPageBean implements Serializable {
    private String pid;
    private ArrayList<DynamicComment> comments;

    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public ArrayList<DynamicComment> getComments() { return comments; }
    public void setComments(ArrayList<DynamicComment> comments) { this.comments = comments; }
}
