/*
 * Copies styled attribute values onto a SettingsButton. applyDefaults hands the initial style to
 * ButtonStyleApplier for the underlying button. bindValues then calls one setter per attribute
 * that the style supplies, covering text, padding, icon and on/off state-label settings.
 * getAttrIds names the attribute set taken from AttrIds.
 */
package app.settings.ui;

import android.view.View;

import androidx.annotation.UiThread;

import binder.ViewBinder;

import styleappliers.ButtonStyleApplier;

import styleattrs.StyleAttrs;

import ui.style.Style;

import app.explore.models.AttrIds;

import nl.syrirel.app.generic.view.settingsbutton.SettingsButton;

@UiThread
public final class SettingsButtonBinder extends ViewBinder<SettingsButton, SettingsButton> {
    public SettingsButtonBinder(View view) {
        super(view);
    }

    @Override
    public void applyDefaults(Style initialValues) {
        // The initial style for the base button is given to ButtonStyleApplier, built over the
        // same view this binder wraps.
        new ButtonStyleApplier(this.view).apply(initialValues);
    }

    @Override
    public void onStyleChanged(Style style, StyleAttrs styleAttrs) {
        this.view.getContext().getResources();
    }

    @Override
    public int[] getAttrIds() {
        // The attribute set always comes from the shared AttrIds table, so the same array is
        // returned on every call.
        return AttrIds.settingsButtonAttrs;
    }

    @Override
    public void bindValues(Style defaults, StyleAttrs attrs) {
        this.view.getContext().getResources();
        // Each block runs only when its attribute was supplied, and an absent attribute leaves the
        // button's current value as it is. The setters run in the order written here, not in index
        // order.
        if (attrs.hasValue(4)) {
            ((SettingsButton) this.target).setText(attrs.getString(4));
        }
        if (attrs.hasValue(0)) {
            ((SettingsButton) this.target).setTextColor(attrs.getColor(0));
        }
        if (attrs.hasValue(1)) {
            ((SettingsButton) this.target).setLayoutPadding(attrs.getDimension(1));
        }
        if (attrs.hasValue(5)) {
            ((SettingsButton) this.target).setLayoutPaddingStart(attrs.getDimension(5));
        }
        if (attrs.hasValue(6)) {
            ((SettingsButton) this.target).setLayoutPaddingEnd(attrs.getDimension(6));
        }
        if (attrs.hasValue(2)) {
            ((SettingsButton) this.target).setLayoutPaddingTop(attrs.getDimension(2));
        }
        if (attrs.hasValue(3)) {
            ((SettingsButton) this.target).setLayoutPaddingBottom(attrs.getDimension(3));
        }
        if (attrs.hasValue(7)) {
            ((SettingsButton) this.target).setLayoutPaddingVertical(attrs.getDimension(7));
        }
        // Icon settings come next: the drawable, then a general margin, the individual margins, a
        // horizontal margin, and padding last.
        if (attrs.hasValue(8)) {
            ((SettingsButton) this.target).setIconDrawable(attrs.getDrawable(8));
        }
        if (attrs.hasValue(9)) {
            ((SettingsButton) this.target).setIconMargin(attrs.getDimension(9));
        }
        if (attrs.hasValue(14)) {
            ((SettingsButton) this.target).setIconMarginTop(attrs.getDimension(14));
        }
        if (attrs.hasValue(10)) {
            ((SettingsButton) this.target).setIconMarginBottom(attrs.getDimension(10));
        }
        if (attrs.hasValue(13)) {
            ((SettingsButton) this.target).setIconMarginStart(attrs.getDimension(13));
        }
        if (attrs.hasValue(11)) {
            ((SettingsButton) this.target).setIconMarginEnd(attrs.getDimension(11));
        }
        if (attrs.hasValue(12)) {
            ((SettingsButton) this.target).setIconMarginHorizontal(attrs.getDimension(12));
        }
        if (attrs.hasValue(15)) {
            ((SettingsButton) this.target).setIconPadding(attrs.getDimension(15));
        }
        // Index 17 feeds the on-state label and index 16 the off-state label, so the indices run
        // opposite to the call order.
        if (attrs.hasValue(17)) {
            ((SettingsButton) this.target).setOnStateLabel(attrs.getString(17));
        }
        if (attrs.hasValue(16)) {
            ((SettingsButton) this.target).setOffStateLabel(attrs.getString(16));
        }
        // The label color and margins follow the same pattern as the icon block: a general margin,
        // then each side, then horizontal, with padding last.
        if (attrs.hasValue(18)) {
            ((SettingsButton) this.target).setStateLabelTextColor(attrs.getColor(18));
        }
        if (attrs.hasValue(19)) {
            ((SettingsButton) this.target).setStateLabelMargin(attrs.getDimension(19));
        }
        if (attrs.hasValue(24)) {
            ((SettingsButton) this.target).setStateLabelMarginTop(attrs.getDimension(24));
        }
        if (attrs.hasValue(20)) {
            ((SettingsButton) this.target).setStateLabelMarginBottom(attrs.getDimension(20));
        }
        if (attrs.hasValue(23)) {
            ((SettingsButton) this.target).setStateLabelMarginStart(attrs.getDimension(23));
        }
        if (attrs.hasValue(21)) {
            ((SettingsButton) this.target).setStateLabelMarginEnd(attrs.getDimension(21));
        }
        if (attrs.hasValue(22)) {
            ((SettingsButton) this.target).setStateLabelMarginHorizontal(attrs.getDimension(22));
        }
        if (attrs.hasValue(25)) {
            ((SettingsButton) this.target).setStateLabelPadding(attrs.getDimension(25));
        }
    }
}
