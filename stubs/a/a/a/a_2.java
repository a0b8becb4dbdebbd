// Stand-in for the minified rating dialog library (a small working replacement): the dialog.
package a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {

    public static final Factory v0 = new Factory();

    public static final class Factory {
        public a_2 a(b_2 settings) {
            a_2 dialog = new a_2();
            Bundle arguments = new Bundle();
            arguments.putSerializable("settings", settings);
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final b_2 settings = (b_2) getArguments().getSerializable("settings");
        final a.a.a.l.b_2 listener = (a.a.a.l.b_2) getActivity();
        Context context = getActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView description = new TextView(context);
        description.setText(text(settings.b()));
        layout.addView(description);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(settings.a_5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(settings.b);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final TextView label = new TextView(context);
        label.setText(label(settings, settings.b));
        layout.addView(label);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                label.setText(label(settings, (int) rating));
            }
        });
        final EditText comment = new EditText(context);
        if (settings.j) {
            comment.setHint(text(settings.c()));
            comment.setText(text(settings.a()));
            layout.addView(comment);
        }
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(text(settings.h()))
                .setView(layout)
                .setPositiveButton(text(settings.g()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.a((int) ratingBar.getRating(), comment.getText().toString());
                    }
                })
                .setNegativeButton(text(settings.d()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.g();
                    }
                })
                .setNeutralButton(text(settings.e()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.i();
                    }
                })
                .create();
        setCancelable(settings.t);
        dialog.setCanceledOnTouchOutside(settings.u);
        if (settings.r != 0)
            dialog.getWindow().setWindowAnimations(settings.r);
        return dialog;
    }

    private String text(j text) {
        return text.b != 0 ? getString(text.b) : text.a;
    }

    /** The label of a rating from 1, or none. */
    private static String label(b_2 settings, int rating) {
        return rating >= 1 && rating <= settings.s.size() ? settings.s.get(rating - 1) : "";
    }
}
