/*
 * Holds typed references to the views of the action_list layout: a ConstraintLayout root with a
 * MaterialButton, a RecyclerView and a Toolbar. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id in a fixed order and either returns a binding
 * with every reference filled or throws naming the first id it could not find. The fields are
 * final, so a binding stays tied to the one tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;

public final class ActionListBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ActionListBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params while the flag below decides the attach; a true flag with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.action_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose top view is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActionListBinding((ConstraintLayout) rootView, actionButton, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
