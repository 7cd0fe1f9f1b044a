/*
 * Binds a FootageItemBinder card model onto a row layout made of a root ConstraintLayout and eight
 * child views held by ProgressRowBinding. setCardModel registers the model for change events, and
 * onCardFieldChanged turns each reported property id into one dirty bit. executeBindings then
 * re-reads only the getters whose bits are set and pushes the results through ViewBinder helpers.
 * The dirtyFlags long is shared, under the instance lock, between whatever thread reports changes
 * and the binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import com.garmin.android.apps.gecko.medialibrary.footage.FootageItemBinder;

import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;

public class ProgressCardBinding extends ProgressRowBinding  {
    private static final ViewDataBinding .IncludedLayouts includes;
    /**
     * Starting at -1L keeps every bit set until the constructor's invalidateAll narrows it to
     * 0x400. Bit 0x1 marks a new model, bits 0x2 through 0x200 mark the nine individual
     * properties, and 0x400 means rebind everything.
     */
    private static final SparseIntArray viewIdsByKey;private long dirtyFlags = -1L;
    /**
     * Both lookup tables are null: the layout has no included layouts and no views bound by ID
     * alone.
     */
    private final ConstraintLayout rootLayout;static  { includes = null;viewIdsByKey = null; }public ProgressCardBinding (DataBindingComponent bindingComponent ,View root ){
// mapBindings fills a nine-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 8 are
// the child views passed to the superclass.
this (bindingComponent ,root ,ViewDataBinding .mapBindings (bindingComponent ,root ,9 ,includes ,viewIdsByKey ));}
    private ProgressCardBinding (DataBindingComponent bindingComponent ,View root ,Object[] bindings ){
// A local field count of 1 reserves observable slot 0, which setCardModel fills with the card
// model. The casts must match the superclass constructor's parameter types and order.
super (bindingComponent ,root ,1 ,(View ) bindings[2 ],(TextView ) bindings[5 ],(LinearLayout ) bindings[7 ],(View ) bindings[1 ],(ImageView ) bindings[4 ],(ProgressBar ) bindings[3 ],(TextView ) bindings[6 ],(ImageView ) bindings[8 ]);

this.rowView .setTag ( null );
this.titleView .setTag ( null );
this.contentLayout .setTag ( null );this.rootLayout = (ConstraintLayout ) bindings[0 ];
this.rootLayout .setTag ( null );
this.separatorView .setTag ( null );
this.iconView .setTag ( null );
this.progressBar .setTag ( null );
this.subtitleView .setTag ( null );
this.actionIcon .setTag ( null );
// invalidateAll has to come after every view field is assigned, because it schedules the first
// full pass over them. Only local field 0 is ever registered, so any other id returns false. In
// onCardFieldChanged each property id sets one bit; id 0 sets 0x1, the same bit as a new model,
// and since every mask includes 0x1 it refreshes all views.
setRootTag(root );invalidateAll();}@Override protected boolean onFieldChange (int localFieldId ,Object object ,int fieldId ){switch (localFieldId ){case 0 :return onCardFieldChanged ((FootageItemBinder )object ,fieldId );}return false ;}private boolean onCardFieldChanged (FootageItemBinder cardField ,int fieldId ){switch (fieldId ){case 0 :{
                synchronized(this ){
                    dirtyFlags |= 0x1L;
                }
                return true ;
            }
            case 157 :{
                synchronized(this ){
                    dirtyFlags |= 0x2L;
                }
                return true ;
            }
            case 19 :{
                synchronized(this ){
                    dirtyFlags |= 0x4L;
                }
                return true ;
            }
            case 191 :{
                synchronized(this ){
                    dirtyFlags |= 0x8L;
                }
                return true ;
            }
            case 192 :{
                synchronized(this ){
                    dirtyFlags |= 0x10L;
                }
                return true ;
            }
            case 189 :{
                synchronized(this ){
                    dirtyFlags |= 0x20L;
                }
                return true ;
            }
            case 43 :{
                synchronized(this ){
                    dirtyFlags |= 0x40L;
                }
                return true ;
            }
            case 195 :{
                synchronized(this ){
                    dirtyFlags |= 0x80L;
                }
                return true ;
            }
            case 75 :{
                synchronized(this ){
                    dirtyFlags |= 0x100L;
                }
                return true ;
            }
            case 211 :{
                synchronized(this ){
                    dirtyFlags |= 0x200L;
                }
                return true ;
            }
        }
        // Property ids not listed are not bound by this layout, so false is returned and no rebind
        // is requested.
        return false ;
    }@Override public boolean hasPendingBindings (){synchronized(this ){
            if (dirtyFlags != 0 ){
                return true ;
            }
        }
        // invalidateAll assigns 0x400 rather than OR-ing it, discarding other pending bits; 0x400
        // is in every mask, so nothing is skipped. executeBindings snapshots and clears the flags
        // under the lock, so a change arriving mid-pass sets fresh bits and gets another pass
        // instead of being lost.
        return false ;}@Override public void invalidateAll (){synchronized(this ){dirtyFlags = 0x400L;}requestRebind();}@Override protected void executeBindings (){long dirtyFlags = 0 ;
        synchronized(this ){
            dirtyFlags = this .dirtyFlags ;
            this .dirtyFlags = 0 ;
        }
         // The model is read once; if it is null, every local keeps its default (null, or 0 for
         // the alpha) and those defaults are still applied, so the icon alpha becomes 0.
         FootageItemBinder cardModel = this .progressViewModel ;
         // Local names do not match the getters assigned to them, so go by the assignments: for
         // example, cardModelTitleColorValue holds getDateLabel and cardModelTitleTextLabel holds
         // getVideoTypeIcon.
         Label cardModelTitleColorValue = null ;
         ArrayList  cardModelImageList = null ;
         com .garmin .android .lib .userinterface .View cardModelProgressColor = null ;
         Label cardModelTitleFontLabel = null ;
         com .garmin .android .lib .userinterface .ImageView cardModelTitleTextLabel = null ;
         String cardModelIconImage = null ;
         com .garmin .android .lib .userinterface .ProgressBar cardModelProgressTitle = null ;
         com .garmin .android .lib .userinterface .View cardModelProgressVisibilityView = null ;
         float cardModelIconAlpha = 0 ;

        // 0x7ff covers all eleven bits. Each mask below is 0x400 | 0x1 | one property bit.
        // Example: a change with id 189 sets 0x20; only 0x421 matches, so only getThumbnailAlpha
        // is read and only iconView's alpha is set, while the other eight getters are skipped.
        if ((dirtyFlags & 0x7ffL) != 0 ){





                if ((dirtyFlags & 0x403L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getSelectedBackground()
                            cardModelProgressVisibilityView = cardModel.getSelectedBackground();
                        }
                    }
                if ((dirtyFlags & 0x481L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getTimeRangeLabel()
                            cardModelTitleFontLabel = cardModel.getTimeRangeLabel();
                        }
                    }
                if ((dirtyFlags & 0x405L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getBackground()
                            cardModelProgressColor = cardModel.getBackground();
                        }
                    }
                if ((dirtyFlags & 0x421L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getThumbnailAlpha()
                            cardModelIconAlpha = cardModel.getThumbnailAlpha();
                        }
                    }
                if ((dirtyFlags & 0x441L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getDateLabel()
                            cardModelTitleColorValue = cardModel.getDateLabel();
                        }
                    }
                if ((dirtyFlags & 0x501L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getIconImageViews()
                            cardModelImageList = cardModel.getIconImageViews();
                        }
                    }
                if ((dirtyFlags & 0x411L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getThumbnailPath()
                            cardModelIconImage = cardModel.getThumbnailPath();
                        }
                    }
                if ((dirtyFlags & 0x409L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getThumbnailLoadingProgress()
                            cardModelProgressTitle = cardModel.getThumbnailLoadingProgress();
                        }
                    }
                if ((dirtyFlags & 0x601L) != 0 ){

                        if (cardModel != null ){
                            // read cardModel.getVideoTypeIcon()
                            cardModelTitleTextLabel = cardModel.getVideoTypeIcon();
                        }
                    }
        }
        // The apply phase uses the same mask as the read phase for each value, so a view is
        // written only when its value was read in this pass; a mismatched mask would push the null
        // or 0 default instead.
        if ((dirtyFlags & 0x405L) != 0 ){
            ViewBinder.bindViewPlain(this .rowView, cardModelProgressColor);
        }
        if ((dirtyFlags & 0x441L) != 0 ){
            ViewBinder.bindLabel(this .titleView, cardModelTitleColorValue);
        }
        if ((dirtyFlags & 0x501L) != 0 ){
            ViewBinder.bindImageViews(this .contentLayout, cardModelImageList);
        }
        if ((dirtyFlags & 0x403L) != 0 ){
            ViewBinder.bindViewPlain(this .separatorView, cardModelProgressVisibilityView);
        }
        if ((dirtyFlags & 0x411L) != 0 ){
            // iconView gets two separate bits, 0x10 for the image path and 0x20 for alpha, so a
            // path change reloads the image without reapplying alpha, and the reverse.
            ViewBinder.loadImageFile(this .iconView, cardModelIconImage);
        }
        if ((dirtyFlags & 0x421L) != 0 ){
            // View.setAlpha exists only from API level 11, hence the build-version check.
            if(getBuildSdkInt()>=11)this .iconView.setAlpha(cardModelIconAlpha);
        }
        if ((dirtyFlags & 0x409L) != 0 ){
            ViewBinder.bindProgressBar(this .progressBar, cardModelProgressTitle);
        }
        if ((dirtyFlags & 0x481L) != 0 ){
            ViewBinder.bindLabel(this .subtitleView, cardModelTitleFontLabel);
        }
        if ((dirtyFlags & 0x601L) != 0 ){
            ViewBinder.bindImage(this .actionIcon, cardModelTitleTextLabel);
        }
    }
    @Override
    public boolean setVariable(int variableId ,Object variable ){switch (variableId ) {case 102 :{
                setCardModel( (FootageItemBinder) variable);
                return true;
            }
        }
        return false;}
    /**
     * updateRegistration places the model in observable slot 0 so that its property notifications
     * arrive in onFieldChange with localFieldId 0. The model is stored in the inherited
     * progressViewModel field, and bit 0x1 then makes the next pass re-read every getter.
     */
    public void setCardModel (FootageItemBinder cardModel ){updateRegistration(0 ,cardModel );this.progressViewModel = cardModel;
                synchronized(this ) {
                dirtyFlags |= 0x1L;
                }
        notifyPropertyChanged(102 );super .requestRebind();}
}
