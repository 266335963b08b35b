/*
 * Read-only holder for an article's title and HTML path; the class has no setters.
 */
package com.briravel.yxsi.model;

public class ArticleModel {
    private String title;
    private String htmlPath;

    public String getTitle() {
        return title;
    }

    public String getHtmlPath() {
        return htmlPath;
    }
}
