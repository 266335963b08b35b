/*
 * Read-only holder for an advertisement's picture, HTML path and title; the class has no setters.
 */
package com.briravel.yxsi.model;

public class AdModel {
    private String picture;
    private String htmlPath;
    private String title;

    public String getPicture() {
        return picture;
    }

    public String getHtmlPath() {
        return htmlPath;
    }

    public String getTitle() {
        return title;
    }
}
