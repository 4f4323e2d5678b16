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
        // Absent keys fall back to 0 or an empty string, so an empty object still parses without
        // throwing.
        articleId = jo.optInt("id", 0); // 文章编号

        String editor = jo.optString("editor", "");

        title = jo.optString("title", ""); // 文章标题
        author = jo.optString("author", ""); // 作者

        editor = jo.optString("editor", ""); // 编辑

        publishDate = jo.optLong("publish_date", 0); // 发布时间

        String sourceName = jo.optString("source", ""); // 来源

        String category = jo.optString("category_name", ""); // 所属分类名称

        String description = jo.optString("description", "");

        int categoryId = jo.optInt("category_id", 0); // 所属分类编号

        thumb = jo.optString("thumb", ""); // 缩略图
        url = jo.optString("url", "");

        // 收藏
        int favor = jo.optInt("favor", 0);

        String img = jo.optString("thumb", "");
    }

    @Override
    public final String toString() {
        // Prints only the id, formatted as a number with the locale's grouping, e.g. 12345 gives
        // "12,345" in an English locale.
        return MessageFormat.format("{0}", articleId);
    }
}
