// Stand-in for the com.meishu ad SDK's CodeMsg: an event carrying a result code and message.
package com.meishu.sdk.core.router.log.bean;

import com.meishu.sdk.core.router.log.EventBean;

import java.util.LinkedHashMap;

public class CodeMsg extends EventBean {
    @Override
    public CodeMsg init(String event, LinkedHashMap<String, Long> timeline) {
        super.init(event, timeline);
        return this;
    }

    public CodeMsg setData(int code, String msg) {
        put2Data("code", code);
        put2Data("msg", msg);
        return this;
    }
}
