/*
 * Holds the version check answer: success and msg from BaseBean plus a result with the update type
 * and the app info that carries the download URL.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

public class BeanVersion extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null when the key is missing, so read getAppInfo() before calling getDownloadUrl() on
         * it.
         */
        private AppInfoBean appInfo;
        /**
         * Kept as the string sent; its values are compared as text, not parsed into a number.
         */
        private String updateType;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public void setAppInfo(AppInfoBean appInfo) {
            this.appInfo = appInfo;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public static class AppInfoBean {
            private String downloadUrl;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }
        }
    }
}
