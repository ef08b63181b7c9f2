/*
 * Shows a two-level category picker: the left list holds parent categories loaded through
 * GoodsManagePre, the right list holds the children of the chosen parent, and tapping a child
 * returns both entries to the caller. initData sends the request through the presenter created in
 * initView, and the reply arrives in success, which fills both lists. Both adapters wrap the two
 * list fields, so the code changes those lists in place and then notifies the adapter rather than
 * replacing them.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.SelectTypeListAdapter;
import zaldelor.iningke.com.zaldelor.adapter.TypeListViewAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;

/**
 * 选择类别Activity
 */
public class SelectTypeActivity extends WLActivity{

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.listView2)
    ListView listView2;

    private GoodsManagePre pre ;
    private TypeListViewAdapter listViewAdapter;
    private SelectTypeListAdapter selectTypeListAdapter;

    /**
     * Backs the left adapter; each parent entry carries its own child list, read through
     * getList().
     */
    private List<GoodsManageCategoryListBean.ResultBean> dataSource_listView = new ArrayList<>();
    /**
     * Holds the children of the parent currently shown, refilled in place with clear and addAll so
     * the right adapter keeps the same list object.
     */
    private List<GoodsManageCategoryListBean.ResultBean.ListBean> dataSource_listView2 = new ArrayList<>();


    /**
     * Starts the picker with request code 1012; the child click handler also uses 1012 as the
     * result code, so the caller's onActivityResult sees 1012 in both arguments.
     */
    public static void goToActivityForResult(BaseActivity context){
        Intent intent = new Intent(context,SelectTypeActivity.class);
        context.startActivityForResult(intent,1012);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_type;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new GoodsManagePre(this);
        setTitleText("选择类目");
        listViewAdapter = new TypeListViewAdapter(this,dataSource_listView);
        selectTypeListAdapter = new SelectTypeListAdapter(dataSource_listView2);
        listView.setAdapter(listViewAdapter);
        listView2.setAdapter(selectTypeListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row in the left adapter; the child click handler later picks
                // the parent through listViewAdapter.getNum().
                listViewAdapter.setSelection(position);
                //刷新second
                dataSource_listView2.clear();
                // Copies the tapped parent's children, which stay on the right until another
                // parent is tapped or the categories reload.
                dataSource_listView2.addAll(dataSource_listView.get(position).getList());
                selectTypeListAdapter.notifyDataSetChanged();
            }
        });

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The parent comes from the left adapter's getNum() and the child from the tapped
                // position; both beans are sent as extras under parentType and childType.
                intent.putExtra("parentType",dataSource_listView.get(listViewAdapter.getNum()));
                intent.putExtra("childType",dataSource_listView2.get(position));
                setResult(1012,intent);
                finish();

            }
        });
    }

    @Override
    public void initData() {
        showDialog();
        // The dialog shown here is dismissed by getCategorySuccess or by onFaild for request 142.
        pre.getCategory();
    }



    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);

        // Only request code 142 is handled; any other code is left to the base class call above.
        switch (requestCode){
            case 142:
                getCategorySuccess(obj);
            break;
        }


    }


    private void getCategorySuccess(Object obj) {
        GoodsManageCategoryListBean bean = (GoodsManageCategoryListBean) obj;
        // When the bean is not successful both lists keep their old contents, and the dialog is
        // still dismissed below.
        if(bean.isSuccess()){
            dataSource_listView.clear();
            dataSource_listView.addAll(bean.getResult());
            listViewAdapter.notifyDataSetChanged();

            dataSource_listView2.clear();
            // Fills the right list with the first parent's children so it is not blank after
            // loading; with no parents it stays empty. The left adapter's selection is not changed
            // here.
            if(!dataSource_listView.isEmpty()){
                dataSource_listView2.addAll(dataSource_listView.get(0).getList());
            }
            selectTypeListAdapter.notifyDataSetChanged();
        }
        dismissDialog();

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 142:
                dismissDialog();
                break;
        }
    }
}
