/*
 * Handles the setItem bridge call. It parses the data as a JSON object and stores its "value"
 * string under its "key" string in SharedPrefUtil, with no reply.
 */
package com.cytedex.workit.activity.function.Settlement;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.cytedex.workit.utils.SharedPrefUtil;

class SetItemHandler implements BridgeHandler {
  final SettlementWebActivity activity;

  SetItemHandler(SettlementWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handler(String data, CallBackFunction function) {
    // JSON.parseObject throws on text that is not valid JSON. If the key or value field is
    // missing, getString returns null.
    JSONObject json = JSON.parseObject(data);
    String key = json.getString("key");
    String value = json.getString("value");
    SharedPrefUtil.getInstance().putString(key, value);
  }
}
