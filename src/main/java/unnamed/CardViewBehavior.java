/*
 * Strategy interface for how a card view handles its background, corner radius and shadow
 * elevation. Every per-card method takes the host card, so one implementation can serve many
 * cards. initialize is per-implementation setup, and initializeCard applies a card's colour,
 * radius, elevation and maximum elevation. The remaining methods read or change these values,
 * recompute padding and release resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewBehavior {

    void initialize();

    void initializeCard(CardViewHost cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    ColorStateList getCardBackground(CardViewHost cardView);

    float getMinWidth(CardViewHost cardView);

    float getMinHeight(CardViewHost cardView);

    float getRadius(CardViewHost cardView);

    void setBackground(CardViewHost cardView, ColorStateList backgroundColor);

    void setElevation(CardViewHost cardView, float elevation);

    float getElevation(CardViewHost cardView);

    float getMaxElevation(CardViewHost cardView);

    void setMaxElevation(CardViewHost cardView, float maxElevation);

    void updatePaddingToRadius(CardViewHost cardView);

    void setRadius(CardViewHost cardView, float radius);

    void refreshPadding(CardViewHost cardView);

    void releaseResources(CardViewHost cardView);
}
