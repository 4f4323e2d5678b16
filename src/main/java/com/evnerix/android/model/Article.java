/*
 * Holds one article read from a JSON object. fromJson overwrites every field and uses 0 or an
 * empty string for any missing key, and toString yields the article id.
 */
package com.evnerix.android.model;

import java.text.MessageFormat;

import org.json.JSONObject;

/**
 * 文章数据模型
 */
public final class Article {

    public int articleId;

    public String title;

    public String author;

    public long publishDate;

    public String thumb;

    public String url;

    /**
     * 从Json读取字段
     * 
     * @param jo
     *            Json数据对象
     */
    public final void fromJson(JSONObject jo) {
        articleId = jo.optInt("id", 0); // 文章编号

        title = jo.optString("title", ""); // 文章标题
        author = jo.optString("author", ""); // 作者

        publishDate = jo.optLong("publish_date", 0); // 发布时间

        thumb = jo.optString("thumb", ""); // 缩略图
        url = jo.optString("url", "");
    }

    @Override
    public final String toString() {
        // MessageFormat formats the number with locale grouping, so an id of 12345 prints as
        // "12,345" in an English locale.
        return MessageFormat.format("{0}", articleId);
    }
}
