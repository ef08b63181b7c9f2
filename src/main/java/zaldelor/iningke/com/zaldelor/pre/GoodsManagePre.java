/*
 * Sends the seller's goods-management requests: categories, goods lists by status and type, status
 * changes, deletion, package and item lookups, goods detail, and saving goods with their images.
 * The list and save methods are thin wrappers that fix type, 1 normal, 2 group buy, 3 flash sale,
 * and delegate to getGoodsListCommon and addGoodsCommon. Saving turns Bitmaps into JPEG bytes with
 * getImgByte. success and onFaild forward every reply to the callback with its request code.
 */
package zaldelor.iningke.com.zaldelor.pre;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.EditGoodsDescriptionBean;
import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsFormBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;

public class GoodsManagePre extends BasePre {

    public GoodsManagePre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取分类列表
     */
    public void getCategory() {
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/getCategory");
        post(params,142,GoodsManageCategoryListBean.class);
    }

    /**
     * 获取普通货品列表
     * @param status 货品状态
     * @param page 页码
     */
    public void getGoodsList(int status,int page){
        getGoodsListCommon(status,page,1);
    }

    /**
     * 获取团购货品列表
     * @param status 货品状态
     * @param page 页码
     */
    public void getGroupOnGoodsList(int status,int page){
        getGoodsListCommon(status,page,2);
    }

    /**
     * 获取秒杀货品列表
     * @param status 货品状态
     * @param page 页码
     */
    public void getFastSaleGoodsList(int status,int page){
        getGoodsListCommon(status,page,3);
    }



    /**
     * Shared by the three list wrappers; status and page pass through as text, size is fixed at
     * "10", and all three types reply under request code 143.
     */
    public void getGoodsListCommon(int status, int page, int type){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/goods/list");
        params.addBodyParameter("status",status+"");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        params.addBodyParameter("type",type+""); //1普通  2团购  3限时抢购
        post(params,143, GoodsManageGoodsListBean.class);
    }


    /**
     * 修改货品状态
     * @param goodsId
     * @param status
     */
    public void upDateGoodsStatus(String goodsId, int status){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/goods/updateStatus");
        params.addBodyParameter("id",goodsId);
        params.addBodyParameter("status",status+"");
        post(params,144, BaseBean.class);
    }


    /**
     * 删除货品
     * @param goodsId
     */
    public void deleteGoods(String goodsId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/goods/delete");
        params.addBodyParameter("id",goodsId);
        post(params,145, BaseBean.class);
    }

    /**
     * 获取包裹列表
     * @param goodsId 可为空，为空时不传
     */
    public void getExpressList(String goodsId){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/size/getExpress");
        // goodsId is optional: null or empty sends the request with no goodsId field.
        if (!TextUtils.isEmpty(goodsId)) params.addBodyParameter("goodsId",goodsId);
        post(params,146, GetExpressListBean.class);
    }



    /**
     * 获取货品的具体项
     * @param goodsId
     */
    public void getGoodsSizeList(String goodsId){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/size/list");
        params.addBodyParameter("goodsId",goodsId);
        post(params,147, BaseBean.class);
    }


    /**
     * 查询货品详细信息
     * @param goodsId
     */
    public void getGoodsForm(String goodsId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/goods/form");
        params.addBodyParameter("id",goodsId);
        post(params,177,GoodsFormBean.class);
    }

    /**
     * 添加或修改商品
     * @param goodsId 为空时不传，不为空时传入货品的id
     * @param images 货品图片集合
     * @param imgBitmap bitmap类型的货品图片集
     * @param title 货品标题
     * @param categoryId 货品分类id
     * @param categoryName 货品分类名
     * @param sizeJson 货品的具体项(list集合转成josn字符串)
     * @param expressBean 包裹列表，未选中的项会被移除
     * @param bitmaps bitmap类型的描述图片集
     * @param descBean  详细信息
     * @param status 货品状态
     * @param groupNum 团购人数，大于0时才传
     * @param startTime 限时抢购开始时间
     * @param endTime 限时抢购结束时间
     * @param type 1普通  2团购  3秒抢
     */
    public void addGoodsCommon(String goodsId, List<UploadImgBean> images, List<Bitmap> imgBitmap, String title, String categoryId, String categoryName,
                               String sizeJson, ArrayList<ExpressListBean> expressBean, String descJson, List<Bitmap> bitmaps,
                               ArrayList<EditGoodsDescriptionBean.ResultBean> descBean, int status, int groupNum, String startTime, String endTime,int type){
        // Optional fields go in only when usable: groupNum above 0, and start and end times that
        // are neither null nor empty. The wrappers pass -1 or null for the ones their type lacks.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/goods/save");
        if(groupNum>0) params.addBodyParameter("groupNum",groupNum+"");
        if (!TextUtils.isEmpty(startTime)) params.addBodyParameter("startTime",startTime);
        if (!TextUtils.isEmpty(endTime)) params.addBodyParameter("endTime",endTime);
        params.addBodyParameter("type",type+"");
        if (!TextUtils.isEmpty(goodsId)) params.addBodyParameter("id",goodsId);
        // Loops over images but takes the bytes from imgBitmap at the same index, so both lists
        // must be in the same order; an image with no bitmap at its index is skipped, and bitmaps
        // beyond images.size() are never sent.
        for (int i = 0; i < images.size(); i++) {
            String fileName;
            try {
                // The extension comes from the last dot of the image url, e.g. index 2 with
                // "pic/a.png" gives "img2.png". A null url, or one with no dot, where lastIndexOf
                // returns -1 and substring throws, falls back to "img2.jpg".
                fileName = "img"+i+images.get(i).getImgUrl().substring(images.get(i).getImgUrl().lastIndexOf("."));
            }catch (Exception e){
                fileName = "img"+i+".jpg";
                e.printStackTrace();
            }
            // Every picture goes under the same "img" key as JPEG bytes at quality 100, whatever
            // extension the name carries.
            if (i<imgBitmap.size()) params.addBodyParameter("img", getImgByte(imgBitmap.get(i),100),null,fileName);
        }
        params.addBodyParameter("title",title);
        params.addBodyParameter("categoryId",categoryId);
        params.addBodyParameter("categoryName",categoryName);
        // Here "size" holds the caller's item JSON, not a page size as in the list calls.
        params.addBodyParameter("size",sizeJson);
        //上传之前 去除未使用的快递公司
        for(int i=expressBean.size()-1;i>=0;i--){
            // The loop runs from the end so that remove(i) never shifts an unvisited element into
            // a slot already checked; the caller's own list is changed, e.g. [A selected, B not, C
            // selected] becomes [A, C].
            boolean isSelect = expressBean.get(i).isSelect();
            if (!isSelect){
                expressBean.remove(i);
            }
        }
        params.addBodyParameter("express",JSON.toJSONString(expressBean));
        params.addBodyParameter("status",status+"");
        // index walks bitmaps separately from i: only description entries that are images with a
        // non-empty img use up a bitmap, in list order.
        int index = 0;
        for (int i = 0; i < descBean.size(); i++) {
            if (!descBean.get(i).isImage())continue;
            if (TextUtils.isEmpty(descBean.get(i).getImg()))continue;
            // Once bitmaps run out, the remaining image entries are left as they are and keep
            // their old img value in the desc JSON.
            if (index>=bitmaps.size())continue;
            String fileName;
            try {
                // The name uses i, the entry's position in descBean, not index, e.g. entries
                // [text, "a.png", "b.jpg"] with two bitmaps give "descImg1.png" and
                // "descImg2.jpg"; an img with no dot falls back to ".jpg".
                fileName = "descImg"+i+descBean.get(i).getImg().substring(descBean.get(i).getImg().lastIndexOf("."));
            }catch (Exception e){
                fileName = "descImg"+i+".jpg";
                e.printStackTrace();
            }
            // The entry's img is rewritten to the upload name before the desc JSON is built below,
            // so the JSON names the file part; this also changes the caller's bean.
            descBean.get(i).setImg(fileName);
            params.addBodyParameter("descImg",getImgByte(bitmaps.get(index++),100),null,fileName);
        }
        params.addBodyParameter("desc",JSON.toJSONString(descBean));
        post(params,182,BaseBean.class);
    }

    /**
     * 添加或修改商品-普通
     */
    public void addGoods(String goodsId, List<UploadImgBean> images, List<Bitmap> imgBitmap, String title, String categoryId, String categoryName,
                         String sizeJson, ArrayList<ExpressListBean> expressBean, String descJson, List<Bitmap> bitmaps,
                         ArrayList<EditGoodsDescriptionBean.ResultBean> descBean, int status){
        // Normal goods: groupNum -1 and null times leave those fields out, with type 1.
        addGoodsCommon(goodsId,images,imgBitmap,title,categoryId,categoryName,sizeJson,expressBean,descJson,bitmaps,descBean,status,-1,null,null,1);
    }

    /**
     * 添加或修改商品-团购
     */
    public void addGroupOnGoods(String goodsId, List<UploadImgBean> images, List<Bitmap> imgBitmap, String title, String categoryId, String categoryName,
                                String sizeJson, ArrayList<ExpressListBean> expressBean, String descJson, List<Bitmap> bitmaps,
                                ArrayList<EditGoodsDescriptionBean.ResultBean> descBean, int status,int groupNumber){
        // Group buy: groupNumber is sent only if above 0, no times are sent, and type is 2.
        addGoodsCommon(goodsId,images,imgBitmap,title,categoryId,categoryName,sizeJson,expressBean,descJson,bitmaps,descBean,status,groupNumber,null,null,2);
    }

    /**
     * 添加或修改商品-秒杀
     */
    public void addFastSaleGoods(String goodsId, List<UploadImgBean> images, List<Bitmap> imgBitmap, String title, String categoryId, String categoryName,
                                 String sizeJson, ArrayList<ExpressListBean> expressBean, String descJson, List<Bitmap> bitmaps,
                                 ArrayList<EditGoodsDescriptionBean.ResultBean> descBean, int status, String startTime, String endTime){
        // Flash sale: start and end times are sent when non-empty, no groupNum is sent, and type
        // is 3.
        addGoodsCommon(goodsId,images,imgBitmap,title,categoryId,categoryName,sizeJson,expressBean,descJson,bitmaps,descBean,status,-1,startTime,endTime,3);
    }




    /**
     * Compresses the whole bitmap into an in-memory JPEG; quality is Bitmap.compress's 0 to 100
     * scale.
     */
    public byte[] getImgByte(Bitmap bitmap,int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super runs first, then the reply goes unchanged to the inherited callback.
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
