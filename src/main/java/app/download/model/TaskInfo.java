/*
 * Nested mutable holders shaped as a task record: a title and version at the top, and a Details
 * object grouping labels, a flag, six link segments, a batch item with index list, an endpoint
 * split into host, path, query and fragment, a retry count and two six-string groups. Nothing is
 * computed here; every field is public and set directly by callers.
 */
package app.download.model;

import app.game.download.segment.Segment;
import java.util.List;

import org.json.JSONArray;

// 任务信息
public class TaskInfo {

    // 任务标题
    public String title;

    // 版本
    public int version;

    // 具体信息
    public Details details;

    // 具体信息
    public static class Details {

        // 标签
        public String label;

        public String heading;

        public Flags meta;

        public Labels status;

        public Links source;

        public Batch extras;

        public Endpoint config;

        /**
         * Count stored as given; no bounds are checked here.
         */
        public int retries;
        public Strings header;
        public Strings footer;
    }

    public static class Labels {
        public String primaryLabel;
        public String secondaryLabel;
    }

    public static class Strings {
        public String first;
        public String second;
        public String third;
        public String fourth;
        public String fifth;
        public String sixth;
    }

    public static class Links {
        public Segment primary;
        public Segment secondary;
        public Segment tertiary;
        public Segment quaternary;
        public Segment fallback;
        public Segment last;
    }

    public static class Flags {
        /**
         * Enabled unless a caller clears it, since the field starts as true.
         */
        public boolean enabled = true;
    }

    public static class Batch {
        public Item item;
        public List<Integer> indexes;

        public static class Item {
            public String name;
            public String hash;
            public JSONArray files;
            public JSONArray sizes;
        }
    }

    public static class Endpoint {
        public String host;
        public String path;
        public String query;
        public String fragment;
    }
}
