/*
 * Binds the time-log entry form: a ScrollView root whose 32 child views, found by ID, become
 * public final fields, among them Buttons, TextInputEditText inputs, TextViews, ConstraintLayout
 * Groups, Spaces and a Barrier. inflate builds fragment_timelogs_create and hands it to bind,
 * which looks up every ID in alphabetical order of ID name, casts each to its field type and stops
 * at the first absent one with a NullPointerException. A binding therefore exists only when all 32
 * views are present with matching types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class TimelogsCreateFragmentBinding {

    /**
     * Root view; its ScrollView type comes from the cast at the end of bind.
     */
    private final ScrollView rootView;

    /**
     * Break, hours and note inputs are TextInputEditText, the Material edit field meant to sit
     * inside a TextInputLayout.
     */
    public final TextInputEditText breakEditText;

    /**
     * Error fields are plain TextViews; bind checks only that they exist, not their text or
     * visibility.
     */
    public final TextView breakErrorTextView;

    /**
     * ConstraintLayout Group: changing its visibility applies to every view it references, so one
     * call shows or hides them together.
     */
    public final Group breakGroup;

    /**
     * A Space draws nothing but is still a required ID; a missing one fails bind like any other
     * view.
     */
    public final Space breakSpace;

    /**
     * Five Button fields in all; the layout decides the exact widget class, and bind only requires
     * a Button or subclass.
     */
    public final Button dateButton;

    public final TextView endDateErrorTextView;

    public final Space endDateSpace;

    public final Button endTimeButton;

    public final TextInputEditText hoursEditText;

    public final TextView hoursErrorTextView;

    /**
     * One of four Group fields, each a separate required ID.
     */
    public final Group hoursGroup;

    public final Space hoursSpace;

    /**
     * Barrier is a ConstraintLayout helper placed from the views it references; it is a View, so
     * it is found by ID like any widget.
     */
    public final Barrier labelBarrier;

    public final Group netHoursGroup;

    /**
     * Typed TextView whatever its name suggests; the cast in bind fixes that.
     */
    public final TextView netHoursInputLayout;

    public final TextInputEditText noteEditText;

    public final Group startEndTimeGroup;

    public final Button startTimeButton;

    public final Button submitButton;

    /**
     * textInputLayout, textInputLayout2 and textInputLayout3 are three distinct required IDs, each
     * cast to TextInputLayout.
     */
    public final TextInputLayout textInputLayout;

    public final TextInputLayout textInputLayout2;

    public final TextInputLayout textInputLayout3;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final Button timecodeButton;

    public final TextView timecodeErrorTextView;

    public final Space timecodeSpace;

    /**
     * Private and called only from bind after all 32 null checks pass, so no field set here is
     * null.
     */
    private TimelogsCreateFragmentBinding(ScrollView rootView, TextInputEditText breakEditText,
            TextView breakErrorTextView, Group breakGroup, Space breakSpace, Button dateButton,
            TextView endDateErrorTextView, Space endDateSpace, Button endTimeButton,
            TextInputEditText hoursEditText, TextView hoursErrorTextView, Group hoursGroup,
            Space hoursSpace, Barrier labelBarrier, Group netHoursGroup, TextView netHoursInputLayout,
            TextInputEditText noteEditText, Group startEndTimeGroup, Button startTimeButton,
            Button submitButton, TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
            TextInputLayout textInputLayout3, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, Button timecodeButton, TextView timecodeErrorTextView,
            Space timecodeSpace) {
        this.rootView = rootView;
        this.breakEditText = breakEditText;
        this.breakErrorTextView = breakErrorTextView;
        this.breakGroup = breakGroup;
        this.breakSpace = breakSpace;
        this.dateButton = dateButton;
        this.endDateErrorTextView = endDateErrorTextView;
        this.endDateSpace = endDateSpace;
        this.endTimeButton = endTimeButton;
        this.hoursEditText = hoursEditText;
        this.hoursErrorTextView = hoursErrorTextView;
        this.hoursGroup = hoursGroup;
        this.hoursSpace = hoursSpace;
        this.labelBarrier = labelBarrier;
        this.netHoursGroup = netHoursGroup;
        this.netHoursInputLayout = netHoursInputLayout;
        this.noteEditText = noteEditText;
        this.startEndTimeGroup = startEndTimeGroup;
        this.startTimeButton = startTimeButton;
        this.submitButton = submitButton;
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.timecodeButton = timecodeButton;
        this.timecodeErrorTextView = timecodeErrorTextView;
        this.timecodeSpace = timecodeSpace;
    }

    /**
     * Returns the root field itself, the same ScrollView passed to the private constructor.
     */
    public ScrollView getRootView() {
        return rootView;
    }

    public static TimelogsCreateFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the optional addView below does it, and parent
        // may be null only when attachToParent is false.
        final View view = inflater.inflate(R.layout.fragment_timelogs_create, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so if it throws, the view has already been added to parent.
        return bind(view);
    }

    public static TimelogsCreateFragmentBinding bind(View rootView) {
        // Assigned only on a failure path just before a break; success returns from inside the
        // block, so id is read only by the throw.
        int id;
        // Labelled block: each failed check sets id and breaks out to the one shared throw after
        // the block.
        missingId: {
            final TextInputEditText breakEditText;
            final TextView breakErrorTextView;
            final Group breakGroup;
            final Space breakSpace;
            final Button dateButton;
            final TextView endDateErrorTextView;
            final Space endDateSpace;
            final Button endTimeButton;
            final TextInputEditText hoursEditText;
            final TextView hoursErrorTextView;
            final Group hoursGroup;
            final Space hoursSpace;
            final Barrier labelBarrier;
            final Group netHoursGroup;
            final TextView netHoursInputLayout;
            final TextInputEditText noteEditText;
            final Group startEndTimeGroup;
            final Button startTimeButton;
            final Button submitButton;
            final TextInputLayout textInputLayout;
            final TextInputLayout textInputLayout2;
            final TextInputLayout textInputLayout3;
            final TextView textView2;
            final TextView textView3;
            final TextView textView4;
            final TextView textView5;
            final TextView textView6;
            final TextView textView7;
            final TextView textView8;
            final Button timecodeButton;
            final TextView timecodeErrorTextView;
            final Space timecodeSpace;
            // Checks run in alphabetical order of ID name, and only the first missing ID is
            // reported: with breakEditText and submitButton both absent, the message names
            // breakEditText.
            breakEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.breakEditText);
            if (breakEditText == null) {
                id = R.id.breakEditText;
                break missingId;
            }
            breakErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.breakErrorTextView);
            if (breakErrorTextView == null) {
                id = R.id.breakErrorTextView;
                break missingId;
            }
            // The cast to Group fails with ClassCastException if this ID names another view type.
            breakGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.breakGroup);
            if (breakGroup == null) {
                id = R.id.breakGroup;
                break missingId;
            }
            breakSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.breakSpace);
            if (breakSpace == null) {
                id = R.id.breakSpace;
                break missingId;
            }
            // Button casts also accept subclasses such as MaterialButton.
            dateButton = (Button) ViewBindings.findChildViewById(rootView, R.id.dateButton);
            if (dateButton == null) {
                id = R.id.dateButton;
                break missingId;
            }
            endDateErrorTextView = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.endDateErrorTextView);
            if (endDateErrorTextView == null) {
                id = R.id.endDateErrorTextView;
                break missingId;
            }
            // endDateSpace, breakSpace, hoursSpace and timecodeSpace are all required, though none
            // holds content.
            endDateSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.endDateSpace);
            if (endDateSpace == null) {
                id = R.id.endDateSpace;
                break missingId;
            }
            // endTimeButton is checked before startTimeButton because the order is alphabetical,
            // not by start and end pairing.
            endTimeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.endTimeButton);
            if (endTimeButton == null) {
                id = R.id.endTimeButton;
                break missingId;
            }
            // The cast accepts only TextInputEditText or a subclass, not a plain EditText.
            hoursEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.hoursEditText);
            if (hoursEditText == null) {
                id = R.id.hoursEditText;
                break missingId;
            }
            hoursErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.hoursErrorTextView);
            if (hoursErrorTextView == null) {
                id = R.id.hoursErrorTextView;
                break missingId;
            }
            // hoursGroup is checked after hoursErrorTextView; if both are missing the message
            // names hoursErrorTextView.
            hoursGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.hoursGroup);
            if (hoursGroup == null) {
                id = R.id.hoursGroup;
                break missingId;
            }
            hoursSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.hoursSpace);
            if (hoursSpace == null) {
                id = R.id.hoursSpace;
                break missingId;
            }
            labelBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.labelBarrier);
            if (labelBarrier == null) {
                id = R.id.labelBarrier;
                break missingId;
            }
            netHoursGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.netHoursGroup);
            if (netHoursGroup == null) {
                id = R.id.netHoursGroup;
                break missingId;
            }
            // A TextInputLayout under this ID would fail this cast, since TextInputLayout is not a
            // TextView subclass.
            netHoursInputLayout = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.netHoursInputLayout);
            if (netHoursInputLayout == null) {
                id = R.id.netHoursInputLayout;
                break missingId;
            }
            // noteEditText has no paired error TextView among the bound fields, unlike break, end
            // date, hours and timecode.
            noteEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.noteEditText);
            if (noteEditText == null) {
                id = R.id.noteEditText;
                break missingId;
            }
            startEndTimeGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.startEndTimeGroup);
            if (startEndTimeGroup == null) {
                id = R.id.startEndTimeGroup;
                break missingId;
            }
            startTimeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.startTimeButton);
            if (startTimeButton == null) {
                id = R.id.startTimeButton;
                break missingId;
            }
            // A missing submitButton is reported only if every ID sorting before it was found.
            submitButton = (Button) ViewBindings.findChildViewById(rootView, R.id.submitButton);
            if (submitButton == null) {
                id = R.id.submitButton;
                break missingId;
            }
            // TextInputLayout is the container around an edit field, not the field itself; the
            // edit fields are bound separately as TextInputEditText.
            textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
            if (textInputLayout == null) {
                id = R.id.textInputLayout;
                break missingId;
            }
            textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                    R.id.textInputLayout2);
            if (textInputLayout2 == null) {
                id = R.id.textInputLayout2;
                break missingId;
            }
            textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                    R.id.textInputLayout3);
            if (textInputLayout3 == null) {
                id = R.id.textInputLayout3;
                break missingId;
            }
            // textView2 to textView8 follow in numeric order, each a separate required TextView;
            // no textView1 is bound.
            textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView2);
            if (textView2 == null) {
                id = R.id.textView2;
                break missingId;
            }
            textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
            if (textView3 == null) {
                id = R.id.textView3;
                break missingId;
            }
            textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
            if (textView4 == null) {
                id = R.id.textView4;
                break missingId;
            }
            textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView5);
            if (textView5 == null) {
                id = R.id.textView5;
                break missingId;
            }
            textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView6);
            if (textView6 == null) {
                id = R.id.textView6;
                break missingId;
            }
            textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView7);
            if (textView7 == null) {
                id = R.id.textView7;
                break missingId;
            }
            textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView8);
            if (textView8 == null) {
                id = R.id.textView8;
                break missingId;
            }
            // The ID timecodeButton sorts after the textView IDs, so it is checked after all of
            // them.
            timecodeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.timecodeButton);
            if (timecodeButton == null) {
                id = R.id.timecodeButton;
                break missingId;
            }
            // timecodeErrorTextView follows timecodeButton alphabetically, so a missing button is
            // reported even if the error view is also absent.
            timecodeErrorTextView = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.timecodeErrorTextView);
            if (timecodeErrorTextView == null) {
                id = R.id.timecodeErrorTextView;
                break missingId;
            }
            // Last lookup; passing it means all 32 children were found.
            timecodeSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.timecodeSpace);
            if (timecodeSpace == null) {
                id = R.id.timecodeSpace;
                break missingId;
            }
            // The root is cast only after every lookup, so a non-ScrollView root surfaces as
            // ClassCastException only when all children exist.
            return new TimelogsCreateFragmentBinding((ScrollView) rootView, breakEditText,
                    breakErrorTextView, breakGroup, breakSpace, dateButton, endDateErrorTextView,
                    endDateSpace, endTimeButton, hoursEditText, hoursErrorTextView, hoursGroup,
                    hoursSpace, labelBarrier, netHoursGroup, netHoursInputLayout, noteEditText,
                    startEndTimeGroup, startTimeButton, submitButton, textInputLayout,
                    textInputLayout2, textInputLayout3, textView2, textView3, textView4, textView5,
                    textView6, textView7, textView8, timecodeButton, timecodeErrorTextView,
                    timecodeSpace);
        }
        // Turns the int ID into its full resource name, of the form package:id/entry, e.g.
        // package:id/breakEditText when the first check fails.
        final String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
