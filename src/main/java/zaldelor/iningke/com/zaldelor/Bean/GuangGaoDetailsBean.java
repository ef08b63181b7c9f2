/*
 * Holds one post's detail as a nested tree: the outer bean wraps a single ResultBean with the
 * author, text, media and like state, and that carries a list of top-level comments, each holding
 * its own list of replies. The media list is read according to type, so a reader checks type
 * before treating imagle1 as images or as the video path. Time stamps are kept as strings of
 * milliseconds, so showing one needs a parse first, e.g. Long.parseLong("1500000000000"). Every
 * level is a plain holder with getters and setters and no checks.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so whatever BaseBean holds sits beside result; result stays null until set.
 */
public class GuangGaoDetailsBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer GuangGaoDetailsBean instance.
     */
    public static class ResultBean {
        private String headImg;
        private String nickName;
        /** time stamp in ms */
        private String createDate;
        private String content;
        /** "1" images, else video */
        private String type;
        /** image paths, or the video path */
        private List<String> imagle1;
        /**
         * Primitive int, so it reads 0 when never set; it is independent of yidianzan, and
         * changing one leaves the other as it was.
         */
        private int dianzan;
        /** "1" = liked by me */
        private String yidianzan;
        /**
         * Top-level comments in the order given; null until set.
         */
        private List<ListBean> list;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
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
         * Returns the held list itself, not a copy, so edits through it change this bean.
         */
        public List<String> getImagle1() {
            return imagle1;
        }

        public void setImagle1(List<String> imagle1) {
            this.imagle1 = imagle1;
        }

        public int getDianzan() {
            return dianzan;
        }

        public void setDianzan(int dianzan) {
            this.dianzan = dianzan;
        }

        public String getYidianzan() {
            return yidianzan;
        }

        public void setYidianzan(String yidianzan) {
            this.yidianzan = yidianzan;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One top-level comment, identified by its id, with its replies nested under it in
         * erjilist.
         */
        public static class ListBean {
            private String id;
            /** user id of the writer */
            private String commentator;
            private String commentatornickname;
            private String headimagle;
            /** time stamp in ms */
            private String createdate;
            private String content;
            /**
             * Replies under this comment; null when never set, so a loop over it needs a null
             * check.
             */
            private List<ErjilistBean> erjilist;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommentator() {
                return commentator;
            }

            public void setCommentator(String commentator) {
                this.commentator = commentator;
            }

            public String getCommentatornickname() {
                return commentatornickname;
            }

            public void setCommentatornickname(String commentatornickname) {
                this.commentatornickname = commentatornickname;
            }

            public String getHeadimagle() {
                return headimagle;
            }

            public void setHeadimagle(String headimagle) {
                this.headimagle = headimagle;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ErjilistBean> getErjilist() {
                return erjilist;
            }

            public void setErjilist(List<ErjilistBean> erjilist) {
                this.erjilist = erjilist;
            }

            /**
             * One reply: it holds a writer id and nickname, a bevaluatednickname and content, but
             * no id or time of its own, unlike ListBean, so replies cannot be told apart by id.
             */
            public static class ErjilistBean {
                private String commentator;
                private String commentatornickname;
                private String bevaluatednickname;
                private String content;

                public String getCommentator() {
                    return commentator;
                }

                public void setCommentator(String commentator) {
                    this.commentator = commentator;
                }

                public String getCommentatornickname() {
                    return commentatornickname;
                }

                public void setCommentatornickname(String commentatornickname) {
                    this.commentatornickname = commentatornickname;
                }

                public String getBevaluatednickname() {
                    return bevaluatednickname;
                }

                public void setBevaluatednickname(String bevaluatednickname) {
                    this.bevaluatednickname = bevaluatednickname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
