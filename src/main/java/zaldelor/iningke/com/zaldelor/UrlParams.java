/*
 * Builds every server endpoint address as a string constant from one shared host prefix: IPNet
 * feeds the base URLs, and each endpoint appends a relative path to Base_Url. Because these are
 * compile-time constant expressions, the compiler inlines them into the classes that read them, so
 * a change here needs those classes recompiled. Several names resolve to identical URLs, such as
 * Get_MyOrderList, Get_MyRefundOrderList and Get_OrderManageList, or News_Collect and
 * News_Collect_Cancel, and editing one of them leaves the others unchanged.
 */
package zaldelor.iningke.com.zaldelor;

/**
 * Holds only fields, each implicitly public, static and final; code can implement the interface to
 * use the names unqualified or refer to them as UrlParams members.
 */
public interface UrlParams {

    /**
     * Host, port and context path with no scheme and no trailing slash; every URL below derives
     * from it, and each base URL writes the scheme out separately.
     */
    String IPNet = "203.0.113.10:80/zaldelor";
    /**
     * Ends with a slash after the f segment, so endpoint paths are appended without a leading
     * slash; for example Base_Url plus goods/detail yields the scheme, IPNet, then
     * /f/goods/detail, while a path starting with a slash would give a double slash.
     */
    String Base_Url = "http://" + IPNet + "/f/";
    /**
     * The image base omits the f segment but keeps the trailing slash, so a relative image path
     * can be appended directly to form a full image URL.
     */
    String Base_Url_Img= "http://" + IPNet + "/";
    /**
     * Repeats the f segment literally instead of reusing Base_Url, with the same result, and stops
     * at the goodsId query parameter so a caller appends only the id; a goods id 42 gives a URL
     * ending in goodsDesc?goodsId=42.
     */
    String Base_Url_GoodsDetail= "http://" + IPNet + "/f/goods/goodsDesc?goodsId=";

    /**
     * Same pattern for the news detail page: the id goes right after id= and nothing here encodes
     * it, so any encoding is up to the caller.
     */
    String Base_Url_WebDetailNews= "http://" + IPNet + "/f/desc/news?id=";
    /**
     * Magazine counterpart of the news detail URL, differing only in the magazine path segment;
     * the caller again appends the id.
     */
    String Base_Url_WebDetailMagazine= "http://" + IPNet + "/f/desc/magazine?id=";

    //首页接口
    String App_Home = Base_Url + "app/index";
    //获取分类列表
    String Get_Category = Base_Url + "goods/getCategory";
    //获取商品列表
    String Get_GoodsListByCategory = Base_Url + "goods/goodsList";
    //获取热销上架分类列表
    String Get_HotSaleCategory = Base_Url + "goods/hotSaleCategory";
    //获取热销商品列表
    String Get_HotSaleGoodsList = Base_Url + "goods/hotSale";
    //获取拼团分类
    String Get_GroupOnCategory = Base_Url + "goods/groupCategory";
    //获取拼团商品列表
    String Get_GroupOnGoodsList = Base_Url + "goods/groupGoodsList";
    //获取商品详情
    String Get_GoodsDetail = Base_Url + "goods/detail";
    //获取商品表单
    String Get_GoodsForm = Base_Url + "goods/form";
    //添加商品
    String Add_Goods = Base_Url + "goods/save";
    //商品上下架
    String Update_GoodsStatus = Base_Url + "goods/updateStatus";
    //删除商品
    String Delete_Goods = Base_Url + "goods/delete";
    //获取商品评价列表
    String Get_GoodsComment = Base_Url + "goods/commentList";
    //获取店铺详情
    String Get_ShopDetail = Base_Url + "shop/detail";
    //获取店铺商品分类列表
    String Get_ShopGoodsCategoryList = Base_Url + "shop/shopCategory";
    //获取店铺商品列表
    String Get_ShopGoodsList = Base_Url + "goods/shopGoodsList";
    //收藏店铺
    String Shop_Collect = Base_Url + "shop/collect";
    //获取收藏店铺列表
    String Get_ShopCollectionList = Base_Url + "shop/collectionList";
    //兴趣推荐
    String Get_HotGoods = Base_Url + "goods/hotGoods";
    //获取商品规格列表
    String Get_GoodsSizeList = Base_Url + "goods/size/list";
    //获取物流方式列表
    String Get_Express_List = Base_Url + "goods/size/getExpress";
    //搜索接口
    String Get_GoodsSearchList = Base_Url + "goods/search";
    //收藏商品
    String Collect_Goods = Base_Url + "goods/collect";
    //获取我的收藏商品列表
    String Get_GoodsCollectionList = Base_Url + "goods/collectionList";
    //添加到购物车
    String Add_ToCar = Base_Url + "cart/add";
    //获取购物车列表
    String Get_CartList = Base_Url + "cart/list";
    //编辑购物车商品
    String Edit_Cart = Base_Url + "cart/edit";
    //删除购物车商品
    String Delete_Cart = Base_Url + "cart/delete";
    //保存购物车订单
    String Save_Order = Base_Url + "order/saveCartOrder";
    //获取地址列表
    String Get_AddressList = Base_Url + "address/list";
    //删除地址
    String Delete_Address = Base_Url + "address/delete";
    //修改默认地址
    String Address_SetDef = Base_Url + "address/setDef";
    //新增地址
    String Add_Address = Base_Url + "address/add";
    //获取地址详情
    String Get_AddressDetail = Base_Url + "address/get";

    //取消订单
    String Cancel_Order = Base_Url + "order/cancelOrder";
    //删除订单
    String Delete_Order = Base_Url + "order/deleteOrder";
    //确认订单
    String Confirm_Order = Base_Url + "order/confirmOrder";
    //获取订单或售后列表
    String Get_MyOrderList = Base_Url + "order/getMyOrderList";
    //微信支付
    String Pay_WeiXin = Base_Url + "order/weixinPay";
    //评价
    String Comment_Order = Base_Url + "order/saveGoodsComment";
    //退款申请
    String Refund_Order = Base_Url + "order/applyForRefund";
    //我的评论列表
    String Get_MyCommentList = Base_Url + "goods/myCommentList";
    //删除商品评论
    String Delete_MyComment = Base_Url + "goods/delMycomment";
    //回复评论
    String Reply_Comment = Base_Url + "order/replyComment";
    //获取售后列表
    String Get_MyRefundOrderList = Base_Url + "order/getMyOrderList";
    //获取售后详情
    String Get_RefundInfo = Base_Url + "refund/refundInfo";
    //同意申请退款
    String Agree_Refund = Base_Url + "refund/agreeRefund";
    //拒绝申请退款
    String Refuse_Refund = Base_Url + "refund/refuseRefund";
    //获取订单管理列表
    String Get_OrderManageList = Base_Url + "order/getMyOrderList";

    //城市统计
    String About_CityCount = Base_Url + "common/area/cityCount";
    //获取市列表
    String Get_City = Base_Url + "common/area/city";
    //获取区列表
    String Get_County = Base_Url + "common/area/county";
    //获取所有城市列表
    String Get_AllCityList = Base_Url + "common/area/city";
    //获取省列表
    String Get_Province = Base_Url + "common/area/province";
    //查询所在城市
    String Query_City = Base_Url + "common/area/queryCity";

    //发布需求
    String Add_Need = Base_Url + "need/save";
    //删除需求
    String Delete_Needs = Base_Url + "need/delete";
    //发布需求评论
    String Add_NeedComment = Base_Url + "need/comment/add";
    //获取需求详情
    String Get_NeedsDetail = Base_Url + "need/get";
    //需求评论列表
    String Get_NeedsCommentList = Base_Url + "need/comment/list";
    //需求列表
    String Get_NeedsList = Base_Url + "need/list";
    //发布广告
    String Add_Ad = Base_Url + "ad/save";

    //提交认证信息
    String Save_shopInfo = Base_Url + "shop/register";
    //获取认证信息
    String Get_ShopInfo = Base_Url + "shop/getShopInfo";
    //获取广告列表
    String Get_AdList = Base_Url + "ad/list";
    //获取首页广告商品
    String Get_Ad_Goods = Base_Url + "ad/goods";

    //删除广告商品
    String Delete_Ad = Base_Url + "ad/delete";
    //获取快卖商品列表
    String Get_FlashSaleList = Base_Url + "goods/flashSale";
    //余额支付
    String Pay_YuE = Base_Url + "ad/balancePay";

    //我发布的广告列表
    String GuangGao_List = Base_Url + "friends/myReleaseList";
    //点赞列表
    String ZanList = Base_Url + "friends/dianzan";
    //点赞开关
    String KaiGuan_Zan = Base_Url + "friends/giveThumbsUp";
    //发布广告
    String FaBu_GuangGao = Base_Url + "friends/release";
    //广告详情
    String GuangGao_Details = Base_Url + "friends/details";
    //广告评论
    String Comment_GuangGao = Base_Url + "friends/comment";
    //删除广告
    String Delete_GuangGao = Base_Url + "friends/delete";
    //首页公告列表
    String GongGaoList = Base_Url + "user/homepageannouncement";

    //获取资讯分类
    String Get_News_Category = Base_Url + "news/category";
    //获取资讯列表
    String Get_News_List = Base_Url + "news/newsList";
    //获取资讯详情
    String Get_NewsDetail = Base_Url + "news/detail";
    //收藏资讯
    String News_Collect = Base_Url + "common/collect";
    //取消收藏
    String News_Collect_Cancel = Base_Url + "common/collect";
    //点赞资讯
    String News_Praise = Base_Url + "common/praise";
    //资讯发表评论
    String News_Save_Comment = Base_Url + "news/saveComment";
    //收藏的资讯
    String Get_News_Collection = Base_Url + "news/collection";

    //收藏的资讯杂志
    String Get_MagazineCollectList = Base_Url + "appMagazine/collection";
    //获取资讯评论列表
    String Get_NewsCommentList = Base_Url + "common/commentList";
    //获取资讯杂志列表
    String Get_MagazineList = Base_Url + "appMagazine/list";
    //获取资讯杂志详情
    String Get_MagazineDetail = Base_Url + "appMagazine/detail";
    //提交资讯评论
    String Add_NewsComment = Base_Url + "common/comment";
    //获取商品展览列表
    String Get_ExhibitionList = Base_Url + "exhibition/list";
    //获取认证商家列表
    String Get_AboutGoodsList = Base_Url + "goods/list";
    //获取热门商品列表
    String Get_GoodsList = Base_Url + "goods/list";

    //退款申请
    String Apply_Refund = Base_Url + "order/applyForRefund";
    //获取验证码
    String Get_IdentifyingCode = Base_Url + "user/getIdentifyingCode";
    //用户注册
    String User_Register = Base_Url + "user/register";
    //验证手机号
    String User_ValidPhone = Base_Url + "user/validPhone";
    //用户登录
    String User_Login = Base_Url + "user/login";
    //第三方登录验证
    String OtherLogin = Base_Url + "user/otherLogin";
    //第三方注册页面
    String OtherLogin_BindPhone = Base_Url + "user/bindPhone";
    //重置密码
    String Reset_Password = Base_Url + "user/resetPwd";
    //修改密码
    String Modify_Password = Base_Url + "user/updatePwd";
    //获取用户信息
    String Get_UserInfo = Base_Url + "user/get";
    //更新用户信息
    String Update_UserInfo = Base_Url + "user/update";
    //获取提现列表
    String Get_GetCashList = Base_Url + "shop/shopMoneyList";
    //获取消息列表
    String Get_MessageList = Base_Url + "user/msg";
    //提交建议
    String Suggest = Base_Url + "user/suggestion";
    //申请提现
    String Get_Cash = Base_Url + "shop/getMoney";



}
