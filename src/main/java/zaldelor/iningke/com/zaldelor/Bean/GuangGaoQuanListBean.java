/*
 * Holds a page of posts as a list of ResultBean rows, each a summary with author, text, media, and
 * like and comment counts. Unlike the detail bean, each row carries its own id and a separate
 * shipin path for the video thumbnail. imagle1 is typed as ArrayList rather than List, so whatever
 * fills it must supply that concrete type.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GuangGaoQuanListBean extends BaseBean {

    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String nickname;
        private String headimagle;
        /** time stamp in ms */
        private String createDate;
        private String content;
        /** "1" images, else video */
        private String type;
        /** image paths, or the video path */
        private ArrayList<String> imagle1;
        /** video thumbnail path */
        private String shipin;
        /**
         * Counts are primitive ints, so both read 0 when never set; dianzan pairs with yidianzan
         * below, while pinglun has no matching flag.
         */
        private int dianzan;
        private int pinglun;
        /** "1" = liked by me */
        private String yidianzan;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimagle() {
            return headimagle;
        }

        public void setHeadimagle(String headimagle) {
            this.headimagle = headimagle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the live ArrayList, not a copy, so changes made through it change this row.
         */
        public ArrayList<String> getImagle1() {
            return imagle1;
        }

        public void setImagle1(ArrayList<String> imagle1) {
            this.imagle1 = imagle1;
        }

        public String getShipin() {
            return shipin;
        }

        public void setShipin(String shipin) {
            this.shipin = shipin;
        }

        public int getDianzan() {
            return dianzan;
        }

        public void setDianzan(int dianzan) {
            this.dianzan = dianzan;
        }

        public int getPinglun() {
            return pinglun;
        }

        public void setPinglun(int pinglun) {
            this.pinglun = pinglun;
        }

        public String getYidianzan() {
            return yidianzan;
        }

        public void setYidianzan(String yidianzan) {
            this.yidianzan = yidianzan;
        }
    }
}
