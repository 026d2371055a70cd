// Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message's local path and its
// original / thumbnail / large entries, all pointing at the sent file (no cloud here).
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem implements Serializable {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        String uuid = UUID.randomUUID().toString();
        // Every entry, thumbnail and large included, gets the byte length of the file at path (0
        // if it is missing, per File.length), whereas the IM SDK reports each image's own, smaller
        // size for the thumbnail and large images.
        long size = new java.io.File(path).length();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(uuid, type, path, size));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage implements Serializable {
        private final String uuid;
        private final int type;
        private final String url;
        private final long size;

        V2TIMImage(String uuid, int type, String url, long size) {
            this.uuid = uuid;
            this.type = type;
            this.url = url;
            this.size = size;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public long getSize() {
            return size;
        }
    }
}
