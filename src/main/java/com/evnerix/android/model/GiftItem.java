/*
 * Models a game gift package and converts it to and from JSON with the same keys, so toJson output
 * can be read back by fromJson. fromJson defaults missing numbers to 0 and missing strings to
 * empty; toJson writes taken as 1 or 0 and returns the text form.
 */
package com.evnerix.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏礼包数据模型
 */
public class GiftItem {

    public int giftId;

    public String name;
    public String gameName;
    public String icon;
    public String typeName;

    public long beginTime;

    public long endTime;

    public int stock;
    public int buyCount;
    public int status;

    /**
     * True only when is_taken equals 1; any other value, or a missing key, gives false.
     */
    public boolean taken;

    public String code;

    /**
     * 转换为Json字符串
     * 
     * @return Json字符串
     */
    public final String toJson() {
        // Subclass fields such as description are not written, because this method is final and
        // writes only the base keys.
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", giftId); // 礼包编号
            // In org.json, putting a null value removes the key, so null string fields are left
            // out of the output and read back as empty strings.
            jo.put("name", name); // 标题
            jo.put("game_name", gameName); // 游戏名称
            jo.put("icon", icon); // 游戏图标

            jo.put("begin_time", beginTime); // 开始时间
            jo.put("end_time", endTime); // 结束时间

            jo.put("stock", stock); // 库存量
            jo.put("buy_count", buyCount); // 购买量
            jo.put("status", status); // 礼包状态

            jo.put("type_name", typeName);

            jo.put("is_taken", taken ? 1 : 0); // 是否已领取
            jo.put("code", code); // 礼包兑换码

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo.toString();
    }

    /**
     * 从Json读取字段
     *
     * @param jo           Json数据对象
     */
    public void fromJson(JSONObject jo) {
        // Subclasses override this method and call it first before reading their own keys.
        giftId = jo.optInt("id", 0); // 礼包编号
        stock = jo.optInt("stock", 0); // 库存量
        buyCount = jo.optInt("buy_count", 0); // 购买量
        status = jo.optInt("status", 0); // 礼包状态
        beginTime = jo.optLong("begin_time", 0);// 开始时间
        endTime = jo.optLong("end_time", 0); // 结束时间

        name = jo.optString("name", ""); // 标题
        gameName = jo.optString("game_name", ""); // 游戏名称
        icon = jo.optString("icon", ""); // 游戏图标
        typeName = jo.optString("type_name", "");

        taken = jo.optInt("is_taken") == 1; // 是否已领取
        code = jo.optString("code", ""); // 礼包兑换码
    }
}
