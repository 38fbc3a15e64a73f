package com.example.administrator.teagarden.entity.bean;

/**
 * One news row: the article id, title, abstract, image path, time text and clicks.
 */
public class NewsBeauty {
    private int id;
    private String name;
    private String content;
    private String path;
    private String time;
    private int clicks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    private int imageId;
    private String url;

    public NewsBeauty() {
    }

    /**
     * A row of the built-in list: title, image resource, abstract, date and the article's address.
     */
    public NewsBeauty(String name, int imageId, String content, String time, String url) {
        this.name = name;
        this.imageId = imageId;
        this.content = content;
        this.time = time;
        this.url = url;
    }
}
