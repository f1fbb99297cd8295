/*
 * Static helpers that each build one support-library fragment transaction. Each commit uses
 * commitAllowingStateLoss, so it may run after state saving without throwing, though the change
 * can then be lost on restore. Each fragment's getFragmentTag serves as both its tag and its
 * back-stack entry name, which lets removeFragment pop by the same tag. An IllegalStateException
 * is logged and swallowed, leaving the screen unchanged.
 */
package com.lorvario.router.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorvario.router.R;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.LogUtil;

public class FragmentUtils {

    /**
     * With no previous fragment, this adds over android.R.id.content with no back-stack entry.
     */
    public static void addFragment(FragmentManager fragmentManager, BaseMvpFragment fragment, boolean bAnim) {
        addFragmentHidingPrevious(fragmentManager, fragment, null, bAnim);
    }

    /**
     * With activation, this hides it and adds fragment into the same container, since
     * activation.getId() is that container's id. It records a back-stack entry, so popping it
     * removes fragment and shows activation again. Without activation, it adds over
     * android.R.id.content with no back-stack entry.
     */
    public static void addFragmentHidingPrevious(FragmentManager fragmentManager, BaseMvpFragment fragment, BaseMvpFragment activation, boolean bAnim) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if(bAnim)
                fragmentTransaction.setCustomAnimations(R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out, R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out);

            if(activation!=null)
            {
                fragmentTransaction.hide(activation);

                fragmentTransaction.addToBackStack(fragment.getFragmentTag());
                fragmentTransaction.add(activation.getId(), fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            }
            else{

                fragmentTransaction.add(android.R.id.content, fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.e("error when add fragment", e.getMessage());
        }
    }

    /**
     * resId is used only when activation is null; otherwise the fragment goes into activation's
     * container, and the back-stack entry depends on addBackStack.
     */
    public static void addFragmentInContainer(int resId, FragmentManager fragmentManager, BaseMvpFragment fragment, BaseMvpFragment activation, boolean bAnim,boolean addBackStack) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (bAnim)
                fragmentTransaction.setCustomAnimations(R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out, R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out);

            if (activation != null) {
                fragmentTransaction.hide(activation);
                if (addBackStack){
                    fragmentTransaction.addToBackStack(fragment.getFragmentTag());
                }

                fragmentTransaction.add(activation.getId(), fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(resId, fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.e("error when add fragment", e.getMessage());
        }
    }

    /**
     * Replaces activation in its container with no back-stack entry, so back cannot bring it back;
     * without activation this is a plain add over android.R.id.content.
     */
    public static void replaceFragment(FragmentManager fragmentManager, BaseMvpFragment fragment, BaseMvpFragment activation) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (activation != null) {
                fragmentTransaction.replace(activation.getId(), fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(android.R.id.content, fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.e("error when replace fragment", e.getMessage());
        }
    }


    /**
     * Same as replaceFragment, except that with no activation it adds into containerId.
     */
    public static void replaceFragmentInContainer(int containerId, FragmentManager fragmentManager, BaseMvpFragment fragment, BaseMvpFragment activation) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (activation != null) {
                fragmentTransaction.replace(activation.getId(), fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(containerId, fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.e("error when replace fragment", e.getMessage());
        }
    }

    /**
     * 删除fragment
     */
    public static void removeFragment(FragmentManager fragmentManager,Fragment fragment) {
        // A null manager does nothing, while a null fragment throws at getTag, outside both try
        // blocks.
        if (fragmentManager != null) {
            String tag=fragment.getTag();

            try {
                //该目标是否存在,存在则退出该回退栈
                if(fragmentManager.findFragmentByTag(tag) != null){
                   // POP_BACK_STACK_INCLUSIVE pops the entry named tag and every entry above it;
                   // if no entry has that name, the stack is left untouched.
                   fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
               ft.commitAllowingStateLoss();
               // Runs the pending pop and removal now, so the lookup below sees their result.
               fragmentManager.executePendingTransactions();
               // A second fragment still registered under the same tag, such as one added twice,
               // is removed as well; only one such extra fragment is handled.
               Fragment fragmentTemp = fragmentManager.findFragmentByTag(tag);
                if (fragmentTemp != null) {
                    ft = fragmentManager.beginTransaction();
                    ft.remove(fragmentTemp);
                    ft.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("error when remove fragment", e.getMessage());
            }

        }
    }

}
