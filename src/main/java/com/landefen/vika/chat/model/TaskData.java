/*
 * Holds a task panel in three nested levels: TaskData with a status and a list of panels, each
 * TaskPanelBean with title, intro, progress texts and a list of ListBean tasks, and each ListBean
 * with its texts, a button state and an optional ClickParamsData. ClickParamsData wraps a
 * RoomStateInfo.RoomGameList.RoomGameCustom, so task clicks reuse the room game custom type. None
 * of the lists has an initializer, so any level may return null.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class TaskData {

    private String status;
    /**
     * Null until set; code walking panels and then tasks has to check the list at both levels.
     */
    private List<TaskPanelBean> task_panel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TaskPanelBean> getTask_panel() {
        return task_panel;
    }

    public void setTask_panel(List<TaskPanelBean> task_panel) {
        this.task_panel = task_panel;
    }

    public static class TaskPanelBean {

        private String title;
        /**
         * Progress is held as text in both percent and percent_text. Any numeric use requires
         * parsing, and nothing keeps the two values in step.
         */
        private String percent;
        private String intro;
        private String percent_text;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getPercent_text() {
            return percent_text;
        }

        public void setPercent_text(String percent_text) {
            this.percent_text = percent_text;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so a task entry can exist and be built without a panel instance.
         */
        public static class ListBean {

            private String task_id;
            private String percent;
            private String title;
            private String button_text;
            /**
             * The text button_click and the structured click object are separate fields; either,
             * both or neither may be set, and nothing here links them.
             */
            private String button_click;
            private String prize_text;
            private String intro;
            private ClickParamsData click;
            /**
             * Primitive int, so an unset button state reads as 0.
             */
            private int button_state;

            public ClickParamsData getClick() {
                return click;
            }

            public void setClick(ClickParamsData click) {
                this.click = click;
            }

            public int getButton_state() {
                return button_state;
            }

            public void setButton_state(int button_state) {
                this.button_state = button_state;
            }

            public String getTask_id() {
                return task_id;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getPrize_text() {
                return prize_text;
            }

            public void setPrize_text(String prize_text) {
                this.prize_text = prize_text;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getButton_text() {
                return button_text;
            }

            public void setButton_text(String button_text) {
                this.button_text = button_text;
            }

            public String getButton_click() {
                return button_click;
            }

            public void setButton_click(String button_click) {
                this.button_click = button_click;
            }

            /**
             * Holds only the custom payload; a null custom means the click carries no game-custom
             * data.
             */
            public static class ClickParamsData {
                private RoomStateInfo.RoomGameList.RoomGameCustom custom;

                public RoomStateInfo.RoomGameList.RoomGameCustom getCustom() {
                    return custom;
                }

                public void setCustom(RoomStateInfo.RoomGameList.RoomGameCustom custom) {
                    this.custom = custom;
                }
            }
        }
    }

}
