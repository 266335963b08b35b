/*
 * Wraps a single HTML string, exposed read-only through getHtml.
 */
package com.briravel.yxsi.model;

public class CupOpenResult {
    private String html;

    public String getHtml() {
        return html;
    }
}
