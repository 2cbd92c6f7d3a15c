/*
 * Bottom dialog where the user types a room name and picks a tag, then hands both to a callback.
 * The constructor loads the saved tags and copies only those with a non-zero personal_can_use into
 * createtagBean, which feeds the tag grid. A tap on a tag stores its position in currentInt. A
 * text watcher restyles the create button according to checkState. On create, a non-empty name and
 * a non-empty tag list lead to createSuccess with the name and the chosen tag's id, so
 * setCilckListener must be called before the user can tap create.
 */
package com.hs.shenglang.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomTagAdapter;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.databinding.DialogCreateRoomBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateRoomDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogCreateRoomBinding binding;
    private CreateRoomCallBack callback; // 回调
    private List<RoomCategoriesBean> tagBean;
    /**
     * Index into createtagBean, the filtered list, not into tagBean; it stays 0 if no tag is
     * tapped, so the first usable tag is the default.
     */
    private int currentInt = 0; // 默认为0
    /**
     * A separate list: removals below change only this copy, not the list returned by
     * SaveBeanUtils.
     */
    private List<RoomCategoriesBean> createtagBean = new ArrayList<>();

    public CreateRoomDialog(FragmentActivity context) {
        super(context);
        // 在初始化的时候进行布局的初始化
        setContentView(R.layout.dialog_create_room);

        // The typed binding comes from the base dialog's viewDataBinding, which is read after
        // setContentView.
        binding = (DialogCreateRoomBinding) viewDataBinding;

        tagBean = SaveBeanUtils.getInstance().getTagBean();
        binding.tvCreate.setOnClickListener(this);

        binding.etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the look of the button changes; the create click runs checkState again, so
                // a styled button is not required for creation.
                if (checkState()) {
                    binding.tvCreate.setBackground(context.getResources().getDrawable(R.drawable.corners_25_solid_ffec54));
                } else {
                    binding.tvCreate.setBackground(context.getResources().getDrawable(R.drawable.corners_25_solid_e7e8ed));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 设置标签
        if (tagBean != null && tagBean.size() > 0) {
            createtagBean.addAll(tagBean);
            // 去掉个人不能使用的标签
            if (createtagBean != null && createtagBean.size() > 0) {
                // After a removal, i is stepped back so the element that shifted into slot i is
                // checked too; for example, with [A(0), B(0), C(1)], A is removed at i=0, i
                // returns to 0, B is removed, and C stays.
                for (int i = 0; i < createtagBean.size(); i++) {
                    if (createtagBean.get(i).getPersonal_can_use() == 0) {
                        createtagBean.remove(i);
                        i--;
                    }
                }
            }

            RoomTagAdapter adapter = new RoomTagAdapter(getContext(), createtagBean, true);
            adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 获取到选择的列表的下标
                    currentInt = position;
                }
            });
            binding.tagGridview.setAdapter(adapter);

            // The click listener on the name field is registered only when tags exist.
            binding.etEdit.setOnClickListener(this);
        }
    }

    /**
     * Only an empty string fails; the text is not trimmed, so a name of spaces passes.
     */
    private boolean checkState() {
        String content = binding.etEdit.getText().toString();
        if (!content.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_edit:
                // 获取焦点
                binding.etEdit.setFocusable(true);
                binding.etEdit.setFocusableInTouchMode(true);

                break;
            case R.id.tv_create:
                // 创建房间点击事件
                if (checkState()) { // 验证名称
                    // With no usable tags, tapping create does nothing and shows no message.
                    if (createtagBean != null && createtagBean.size() > 0) {
                        // The tag id is turned into a String by concatenation before it is passed
                        // out.
                        callback.createSuccess(binding.etEdit.getText().toString(), "" + createtagBean.get(currentInt).getId());
                    }
                } else {
                    ToastUtils.s(getContext(), "请输入房间名");
                }

                break;
        }
    }

    // 设置创建房间的回调
    public void setCilckListener(CreateRoomCallBack callback) {
        this.callback = callback;
    }


    // 点击创建时的回调,传出房间名和所选标签的id
    public interface CreateRoomCallBack {

        // 参数为房间名和标签的id
        public void createSuccess(String roomName, String type);

    }

}
