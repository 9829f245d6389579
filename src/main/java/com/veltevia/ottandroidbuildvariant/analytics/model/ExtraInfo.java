/*
 * Mutable holder for analytics extras: the content data, a medium string, a paid flag and button
 * text, each with a plain getter and setter. The fields are also public, so direct writes and
 * setters change the same state. Unset fields stay null, and paid stays false.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model;

import app.analytics.content.ContentData;

public final class ExtraInfo {
    public ContentData contentData;
    public String medium;
    public boolean paid;
    public String buttonText;

    public final boolean isPaid() {
        return this.paid;
    }

    public final void setPaid(boolean paid) {
        this.paid = paid;
    }

    public final ContentData getContentData() {
        return this.contentData;
    }

    public final void setContentData(ContentData contentData) {
        this.contentData = contentData;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
