/*
 * Wraps a single note, not a list, under data: its text and one image address, both kept as
 * received.
 */
package com.garriro.iceriver.entity.response;

/**
 * The note a doctor left on a referral (noteDetail): text and one image URL.
 */
public class CirclePlatInfoEntity extends StatusEntity {

    /**
     * Null when the reply has no data. Read note and note_img only after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String note;
        /**
         * A single string, so a note carries at most one image. If it is null or empty, there is
         * no picture to load.
         */
        private String note_img;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote_img() {
            return note_img;
        }

        public void setNote_img(String note_img) {
            this.note_img = note_img;
        }
    }
}
