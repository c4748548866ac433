/*
 * Binds the login dialog layout: inflate creates the view tree and bind resolves the description
 * and three buttons by id, building the binding only when all four exist. A missing view stops
 * bind with a NullPointerException naming that view's resource, so no binding with an absent
 * button is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * The login dialog: a LinearLayout root with the description text and the cancel, login and
 * register buttons.
 */
public final class DialogLoginBinding {
    /**
     * getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnRegister;

    public DialogLoginBinding(@NonNull LinearLayout rootLayout, @NonNull TextView txtDescription, @NonNull Button btnCancel, @NonNull Button btnLogin, @NonNull Button btnRegister) {
        this.rootLayout = rootLayout;
        this.txtDescription = txtDescription;
        this.btnCancel = btnCancel;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the dialog's own layout; attachToParent true needs a
        // non-null parent, which is then given the view.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookups run description, cancel, login, register; if only btnLogin and btnRegister
            // are absent, the error names btnLogin.
            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // Reaching this check means the other three views were found.
            id = R.id.btnRegister;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogLoginBinding((LinearLayout) rootView, txtDescription, btnCancel, btnLogin, btnRegister);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
