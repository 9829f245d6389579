/*
 * Binds the profile editing screen built from activity_profile_update. It exposes first and last
 * name fields, a birth date field, a sex radio group with female, male and other buttons, and a
 * label for each field. It also exposes a profile picture with its caption, an update button and
 * an embedded action bar. The inflate overloads create the tree and pass it to bind, which checks
 * sixteen ids in the order written and throws a NullPointerException naming the first missing one.
 * The action bar child is wrapped in an ActionBarBinding that is exposed under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileUpdateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton update;

    /**
     * Found under R.id.etBirthDateSelect; this class sets no content in it, so what it shows is up
     * to callers.
     */
    @NonNull
    public final EditText birthDate;

    @NonNull
    public final EditText firstName;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final CircularImageView profilePic;

    /**
     * The three radio buttons and the RadioGroup sex are each looked up from the root by their own
     * id. None of them has to be a direct child of the group for bind to succeed.
     */
    @NonNull
    public final RadioButton female;

    @NonNull
    public final RadioButton male;

    @NonNull
    public final RadioButton other;

    @NonNull
    public final RadioGroup sex;

    @NonNull
    public final TextView birthDateLabel;

    @NonNull
    public final TextView firstNameLabel;

    @NonNull
    public final TextView lastNameLabel;

    @NonNull
    public final TextView profilePicText;

    @NonNull
    public final TextView sexLabel;

    @NonNull
    public final ActionBarBinding viewActionbar;

    /**
     * Assigned the same ActionBarBinding as viewActionbar, so the two fields are interchangeable
     * and share one set of views.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    public ProfileUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton update, @NonNull EditText birthDate,
            @NonNull EditText firstName, @NonNull EditText lastName,
            @NonNull CircularImageView profilePic, @NonNull RadioButton female,
            @NonNull RadioButton male, @NonNull RadioButton other, @NonNull RadioGroup sex,
            @NonNull RelativeLayout toolbar, @NonNull TextView birthDateLabel,
            @NonNull TextView firstNameLabel, @NonNull TextView lastNameLabel,
            @NonNull TextView profilePicText, @NonNull TextView sexLabel,
            @NonNull ActionBarBinding viewActionbar) {
        this.rootView = rootView;
        this.update = update;
        this.birthDate = birthDate;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePic = profilePic;
        this.female = female;
        this.male = male;
        this.other = other;
        this.sex = sex;
        this.birthDateLabel = birthDateLabel;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.profilePicText = profilePicText;
        this.sexLabel = sexLabel;
        this.viewActionbar = viewActionbar;
        this.actionBar = viewActionbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. addView attaches the view below when
        // requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileUpdateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup first stores its id in id, so a break leaves id naming the failed view. With
        // ivProfilePic and rbMale both absent, the message names ivProfilePic, which is checked
        // earlier.
        missingId: {
            id = R.id.btUpdate;
            AppCompatButton update = rootView.findViewById(id);
            if (update == null) {
                break missingId;
            }

            id = R.id.etBirthDateSelect;
            EditText birthDate = rootView.findViewById(id);
            if (birthDate == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            EditText firstName = rootView.findViewById(id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            EditText lastName = rootView.findViewById(id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.ivProfilePic;
            CircularImageView profilePic = rootView.findViewById(id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            RadioButton female = rootView.findViewById(id);
            if (female == null) {
                break missingId;
            }

            id = R.id.rbMale;
            RadioButton male = rootView.findViewById(id);
            if (male == null) {
                break missingId;
            }

            id = R.id.rbOther;
            RadioButton other = rootView.findViewById(id);
            if (other == null) {
                break missingId;
            }

            // Checked after its three buttons, so a missing button is reported before a missing
            // group.
            id = R.id.rgSex;
            RadioGroup sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            // rlToolbar must resolve to a RelativeLayout for bind to return; if it is absent, bind
            // stops here.
            id = R.id.rlToolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBirthDate;
            TextView birthDateLabel = rootView.findViewById(id);
            if (birthDateLabel == null) {
                break missingId;
            }

            id = R.id.tvFirstName;
            TextView firstNameLabel = rootView.findViewById(id);
            if (firstNameLabel == null) {
                break missingId;
            }

            id = R.id.tvLastName;
            TextView lastNameLabel = rootView.findViewById(id);
            if (lastNameLabel == null) {
                break missingId;
            }

            id = R.id.tvProfilePicText;
            TextView profilePicText = rootView.findViewById(id);
            if (profilePicText == null) {
                break missingId;
            }

            id = R.id.tvSex;
            TextView sexLabel = rootView.findViewById(id);
            if (sexLabel == null) {
                break missingId;
            }

            id = R.id.view_actionbar;
            View viewActionbar = rootView.findViewById(id);
            if (viewActionbar == null) {
                break missingId;
            }
            // ActionBarBinding.bind runs only once the child is known to be non-null; any
            // exception it throws passes out of bind uncaught.
            ActionBarBinding binding = ActionBarBinding.bind(viewActionbar);

            // The cast of the root to RelativeLayout happens last, so a root of another type fails
            // with ClassCastException only after all sixteen lookups succeed.
            return new ProfileUpdateBinding((RelativeLayout) rootView, update, birthDate, firstName,
                    lastName,
                    profilePic, female, male, other, sex, toolbar, birthDateLabel, firstNameLabel,
                    lastNameLabel,
                    profilePicText, sexLabel, binding);
        }
        // getResourceName gives the id's full package:type/entry name for the message. The
        // exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
