/*
 * Loads the shop's information and saves it as a multipart request with images. saveShopInfo adds
 * the text fields, then the avatar, the license image and the paired shop images; getImgByte turns
 * each Bitmap into JPEG bytes before upload. Results and failures go through success and onFaild
 * to the activity callback, under codes 140 and 141.
 */
package zaldelor.iningke.com.zaldelor.pre;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.SellerInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;

public class SellerPre extends BasePre {

    public SellerPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取商家信息
     */
    public void getShopInfo() {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/getShopInfo");
        post(params, 140, SellerInfoBean.class);
    }

    /**
     * 保存商家信息
     */
    public void saveShopInfo(String s_shopId, String avatar_path, Bitmap avatar_bitmap, String s_shopName, String s_personName, String s_contact, String province, String city, String district, String s_address, String etStartTime, String etEndTime, String etShopDesc, List<UploadImgBean> dataSource_contact, List<Bitmap> dataSource, String business_path, Bitmap business_bitmap) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/register");
        // A blank shopId is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(s_shopId)) {
            params.addBodyParameter("shopId", s_shopId);
        }
        // The avatar is only added when both a path and a bitmap exist. The path supplies just the
        // extension, so "a/b/photo.png" names the part "headImage.png". A path with no dot makes
        // lastIndexOf return -1, and substring then throws.
        if (!TextUtils.isEmpty(avatar_path) && avatar_bitmap != null) {
            String headImgName = "headImage" + avatar_path.substring(avatar_path.lastIndexOf("."));
            byte[] avatar = getImgByte(avatar_bitmap, 100);
            params.addBodyParameter("headImg", avatar, null, headImgName);
        }
        params.addBodyParameter("shopName", s_shopName);
        params.addBodyParameter("userName", s_personName);
        params.addBodyParameter("userPhone", s_contact);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("area", district);
        params.addBodyParameter("address", s_address);
        params.addBodyParameter("serviceTimeStart", etStartTime);
        params.addBodyParameter("serviceTimeEnd", etEndTime);
        params.addBodyParameter("shopDesc", etShopDesc);
        if (!TextUtils.isEmpty(business_path) && business_bitmap != null) {
            // Uses the same naming rule as the avatar, with the prefix "licenseImg".
            String headImgName = "licenseImg" + business_path.substring(business_path.lastIndexOf("."));
            byte[] avatar = getImgByte(business_bitmap, 100);
            params.addBodyParameter("licenseImg", avatar, null, headImgName);
        }
        // Bitmaps pair with dataSource_contact by index, up to the shorter list. With 3 bitmaps
        // and 2 entries, two parts are sent, shopImg0 and shopImg1, each taking its extension from
        // the matching entry's imgUrl. All these parts share the field name "shopImg".
        if (dataSource != null && dataSource_contact != null) {
            int size = dataSource.size();
            int size1 = dataSource_contact.size();
            int min = Math.min(size1, size);
            for (int i = 0; i < min; i++) {
                String headImgName = "shopImg" + i + dataSource_contact.get(i).getImgUrl().substring(dataSource_contact.get(i).getImgUrl().lastIndexOf("."));
                byte[] avatar = getImgByte(dataSource.get(i), 100);
                params.addBodyParameter("shopImg", avatar, null, headImgName);
            }
        }

        post(params, 141, BaseBean.class);
    }

    /**
     * 吧图片转换为字节信息
     */
    public byte[] getImgByte(Bitmap bit, int coption) {
        // Encodes the bitmap as JPEG at quality coption (0 to 100; every call here passes 100)
        // into an in-memory byte array, whatever extension the file name carries.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, coption, baos);
        return baos.toByteArray();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
