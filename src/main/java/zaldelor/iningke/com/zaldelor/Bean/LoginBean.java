/*
 * Holds the logged-in user's profile as one ResultBean: an id, a role and a binding flag, then
 * display data and a set of integer counters. role and threeState are codes, so a caller branches
 * on their values, for example role 1 versus 2, or threeState equal to 100 before going on. Every
 * counter is a primitive int, so an instance never given a value reports 0 rather than null.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

public class LoginBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        /** 1 buyer, 2 seller */
        private int role;
        /** 100 = must bind a phone */
        private int threeState;
        private String nickName;
        private String headImg;
        /**
         * An int code whose values are not defined here.
         */
        private int sex;
        /**
         * Counts per section, each an independent int; no total is kept here.
         */
        private int goodsNum;
        private int newsNum;
        private int magezineNum;
        private int shopNum;
        /**
         * Five more counters kept apart from the ones above; any combined figure has to be summed
         * by the caller, e.g. 2 + 1 + 0 + 3 + 0 = 6.
         */
        private int pay;
        private int send;
        private int confirm;
        private int comment;
        private int refund;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns 1 or 2 per the field's note; an unset instance returns 0, which matches neither.
         */
        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        /**
         * Only the value 100 carries a meaning per the field's note; other values are not
         * described here.
         */
        public int getThreeState() {
            return threeState;
        }

        public void setThreeState(int threeState) {
            this.threeState = threeState;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getNewsNum() {
            return newsNum;
        }

        public void setNewsNum(int newsNum) {
            this.newsNum = newsNum;
        }

        public int getMagezineNum() {
            return magezineNum;
        }

        public void setMagezineNum(int magezineNum) {
            this.magezineNum = magezineNum;
        }

        public int getShopNum() {
            return shopNum;
        }

        public void setShopNum(int shopNum) {
            this.shopNum = shopNum;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public int getSend() {
            return send;
        }

        public void setSend(int send) {
            this.send = send;
        }

        public int getConfirm() {
            return confirm;
        }

        public void setConfirm(int confirm) {
            this.confirm = confirm;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }
    }
}
