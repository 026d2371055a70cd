// Stand-in for the app's customisation of TUIKit (not served): where the @names stand in a typed
// text, as {start, end} character pairs, carried from the input to the reply message.
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZaldadorMessageATNameLocationBean implements Serializable {
    private List<int[]> indexs = new ArrayList<>();

    public List<int[]> getIndexs() {
        return indexs;
    }

    public void setIndexs(List<int[]> indexs) {
        this.indexs = indexs;
    }
}
