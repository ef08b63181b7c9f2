/*
 * Builds the user-side requests: profile fetch and edits, password change, announcements,
 * feedback, and posting, listing, deleting, liking, viewing and commenting on ad-circle entries.
 * Each method starts from RequestParamsUtils.getUserIdParams, adds its body fields and calls the
 * inherited post with a request code and a reply bean class; no state is kept between calls. The
 * profile edits share one update endpoint but use separate codes: 184 head image, 186 nickname,
 * 185 sex and 187 all three. This lets the callback tell which edit returned. Results go through
 * BasePre first and then to the constructor's callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.GongGaoListBean;
import zaldelor.iningke.com.zaldelor.Bean.GuangGaoDetailsBean;
import zaldelor.iningke.com.zaldelor.Bean.GuangGaoQuanListBean;
import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.utils.ToImg;

/**
 * 用户模块 Pre
 */
public class UserPre extends BasePre {

    public UserPre(GActivityCallback callback) {
        super(callback);

    }

    public void getUserInfo() {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/get");
        post(params, 183, LoginBean.class);
    }

    public void updateUserHeadImg(String headimgPath) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/update");
        // ToImg.scal turns the path into the headImg value; this form passes no content type or
        // file name, unlike updateUserInfo.
        params.addBodyParameter("headImg", ToImg.scal(headimgPath));
        post(params, 184, BaseBean.class);
    }
    public void updateUserNikeName(String nickName) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/update");
        params.addBodyParameter("nickName", nickName);
        post(params, 186, BaseBean.class);
    }
    public void updateUserSex(int sex) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/update");
        params.addBodyParameter("sex", sex + "");
        post(params, 185, BaseBean.class);
    }

    public void updateUserInfo(Bitmap bitmap, String imgPath, String niName, int sex) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/update");
        // Passes a null content type and uses imgPath as the file name of the headImg part.
        params.addBodyParameter("headImg", ToImg.scal(imgPath), null, imgPath);
        params.addBodyParameter("nickName", niName);
        params.addBodyParameter("sex", sex + "");
        post(params, 187, BaseBean.class);
    }

    /**
     * Compresses the bitmap as JPEG at quality coption (0 to 100, higher keeps more detail) into
     * memory and returns the resulting bytes.
     */
    public byte[] getImgByte(Bitmap bit, int coption) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, coption, baos);
        return baos.toByteArray();
    }

    /**
     * 修改密码
     *
     * @param oldpwd    原密码
     * @param pwd       密码
     */
    public void modifyPassword(String oldpwd, String pwd) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/updatePwd");
        params.addBodyParameter("oldPwd", oldpwd);
        params.addBodyParameter("newPwd", pwd);
        post(params, 192, BaseBean.class);
    }

    /**
     * 首页公告接口
     */
    public void gongGaoList() {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/homepageannouncement");
        post(params, 213, GongGaoListBean.class);
    }

    /**
     * 意见反馈
     * @param content 反馈内容
     */
    public void suggest(String content,String account) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/suggestion");
        params.addBodyParameter("content", content);
        // TextUtils.isEmpty is true for both null and "", so account is sent only when one was
        // entered.
        if (!TextUtils.isEmpty(account))
            params.addBodyParameter("account",account);
        post(params, 193, BaseBean.class);
    }
    /**
     * 发布广告圈
     */
    public void faBuGuangGaoQuan(String content,String type,List<String > imagles,String shipPin) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/friends/release");
        params.addBodyParameter("content", content + "");
        // Each path becomes its own file part under the same "imagle" name, so three paths give
        // three parts. The list must not be null, and an empty list sends no images.
        for (int i = 0; i < imagles.size(); i++) {
            params.addBodyParameter("imagle", new File(imagles.get(i)));
        }
        // An empty string means no video and skips the shipin part; any other value is used as a
        // file path.
        if (!"".equals(shipPin)) {
            File videoFile = new File(shipPin);
            params.addBodyParameter("shipin", videoFile);
        }
        params.addBodyParameter("type", type + "");
        post(params, 221, BaseBean.class);
    }
    /**
     * 获取广告圈列表
     */
    public void guangGaoList(String page,String type) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/friends/myReleaseList");
        // page and type arrive already as strings, and the size is fixed at 10.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("size", "10");
        post(params, 220, GuangGaoQuanListBean.class);
    }
    /**
     * 删除广告圈
     */
    public void deleteGuangGao(String informationId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/friends/delete");
        params.addBodyParameter("informationId", informationId + "");
        post(params, 222, BaseBean.class);
    }
    /**
     *广告圈点赞
     */
    public void kaiGuangZan(String informationId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/friends/giveThumbsUp");
        params.addBodyParameter("informationId", informationId + "");
        post(params, 224, BaseBean.class);
    }
    /**
     *广告圈 详情
     */
    public void guangGaoDetails(String informationId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/friends/details");
        params.addBodyParameter("informationId", informationId + "");
        post(params, 225, GuangGaoDetailsBean.class);
    }
    /**
     *广告圈 评论
     */
    public void commentGuangGao(String bevaluated,String informationId,String replymessageId,String content) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/friends/comment");
        // bevaluated and replymessageId are optional and each is sent only when it is not the
        // empty string, while informationId and content are always sent.
        if (!"".equals(bevaluated)){
            params.addBodyParameter("bevaluated", bevaluated + "");
        }
        if (!"".equals(replymessageId)){
            params.addBodyParameter("replymessageId", replymessageId + "");
        }
        params.addBodyParameter("informationId", informationId + "");
        params.addBodyParameter("content", content + "");
        post(params, 223, BaseBean.class);
    }
    @Override
    public void success(Object t, int what) {
        super.success(t, what);
        // BasePre handles the result first, then the same object and code reach the callback;
        // onFaild keeps this order too.
        callback.success(t, what);
    }

    @Override
    public void onFaild(int what, boolean isOnCallback, Throwable ex) {
        super.onFaild(what, isOnCallback, ex);
        callback.onFaild(what, isOnCallback, ex);
    }
}
