// Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfoResult: one page of group members.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final List<V2TIMGroupMemberFullInfo> list;
    private final long nextSeq;

    V2TIMGroupMemberInfoResult(List<V2TIMGroupMemberFullInfo> list, long nextSeq) {
        this.list = list;
        this.nextSeq = nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return list;
    }

    public long getNextSeq() {
        return nextSeq;
    }
}
