package com.amplifyframework.analytics.pinpoint.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amplifyframework.analytics.AnalyticsProperties;
import com.amplifyframework.analytics.UserProfile;

import java.util.Objects;

/**
 * Contains user properties.
 */
public final class AWSPinpointUserProfile extends UserProfile {
    /**
     * Stays null when the builder's userAttributes was never called; equals, hashCode and the
     * getter all allow for that.
     */
    private final AnalyticsProperties userAttributes;

    /**
     * Constructor to create new {@link AWSPinpointUserProfile}.
     *
     * @param builder user profile builder
     */
    public AWSPinpointUserProfile(AWSPinpointUserProfile.Builder builder) {
        super(builder);
        // Keeps the same AnalyticsProperties reference the builder holds.
        this.userAttributes = builder.userAttributes;
    }

    /**
     * Get an instance of {@link AWSPinpointUserProfile.Builder}.
     *
     * @return builder for a new user profile
     */
    public static AWSPinpointUserProfile.Builder builder() {
        return new AWSPinpointUserProfile.Builder();
    }

    /**
     * Builder for {@link AWSPinpointUserProfile}.
     */
    public static final class Builder extends UserProfile.Builder<AWSPinpointUserProfile.Builder, AWSPinpointUserProfile> {
        private AnalyticsProperties userAttributes;

        @NonNull
        @Override
        public AWSPinpointUserProfile build() {
            return new AWSPinpointUserProfile(this);
        }

        /**
         * Set additional user attribute.
         * @param attributes are additional user attributes
         * @return builder
         */
        @NonNull
        public Builder userAttributes(@NonNull AnalyticsProperties attributes) {
            // Null is rejected here, so userAttributes can be null only when this setter was never
            // called.
            this.userAttributes = Objects.requireNonNull(attributes);
            return this;
        }
    }

    @Override
    public boolean equals(@Nullable Object thatObject) {
        // The base class check counts only if the other object is also an AWSPinpointUserProfile,
        // so a plain UserProfile with the same base fields is never equal to this one.
        boolean equals = super.equals(thatObject);
        if (!(thatObject instanceof AWSPinpointUserProfile)) {
            return false;
        }
        AWSPinpointUserProfile that = (AWSPinpointUserProfile) thatObject;
        return equals && Objects.equals(userAttributes, that.userAttributes);
    }

    /**
     * Get additional user properties provided in {@link AWSPinpointUserProfile.Builder}.
     *
     * @return user properties associated with {@link AWSPinpointUserProfile}.
     */
    @Nullable
    public AnalyticsProperties getUserAttributes() {
        return userAttributes;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the usual 31-multiplier combine. Null attributes add 0, which keeps it in line with
        // equals, where two null attribute sets are equal.
        result = 31 * result + (userAttributes != null ? userAttributes.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // userAttributes is printed under the key userProperties.
        return "UserProfile{" +
                "name='" + getName() + '\'' +
                ", email='" + getEmail() + '\'' +
                ", plan='" + getPlan() + '\'' +
                ", location=" + getLocation() +
                ", customProperties=" + getCustomProperties() +
                ", userProperties=" + userAttributes +
                '}';
    }
}
