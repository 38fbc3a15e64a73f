package com.example.administrator.teagarden.entity;

/**
 * One news element of a newslist document (util/NewsXmlParser): name, version, code and info.
 */
public class NewsEntity {
    private String name;
    private String version;
    private String code;
    private String info;

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
