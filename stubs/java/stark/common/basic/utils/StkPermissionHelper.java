package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Stand-in for the stark common library's runtime permission helper, handing the work to
 * utilcodex's PermissionUtils: onGranted runs once every permission is granted.
 */
public class StkPermissionHelper {

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final String[] mPermissions;
        private String mDesc;
        private ACallback mCallback;

        Builder(String[] permissions) {
            mPermissions = permissions;
        }

        /** Text shown to the user when the permission has to be asked for. */
        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            if (PermissionUtils.isGranted(mPermissions)) {
                mCallback.onGranted();
                return;
            }
            if (mDesc != null) {
                ToastUtils.showShort(mDesc);
            }
            PermissionUtils.permission(mPermissions).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    if (PermissionUtils.isGranted(mPermissions)) {
                        mCallback.onGranted();
                    }
                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {
                    mCallback.onDenied();
                }
            }).request();
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
