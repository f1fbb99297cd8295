/*
 * Display model for an article list item: plain and highlighted title and name, counters and
 * subjects, plus three show flags that start true.
 */
package com.common.base.model.unifiedModel;

import java.util.List;

public class UnifiedArticle {
    public String title;
    public String titleHighLight;
    public String hospital;
    public String name;
    public String nameHighLight;
    public String type;
    public String time;
    public Long visitCount;
    public Long likeCount;
    public boolean showTime = true;
    public boolean showVisitCount = true;
    public boolean showLikeCount = true;
    public List<String> subjectList;
    /**
     * Switches off time, visit count and like count together; nothing in this class turns them
     * back on.
     */
    public void setUnvisible(){
        showVisitCount=false;
        showLikeCount=false;
        showTime=false;
    }
}
