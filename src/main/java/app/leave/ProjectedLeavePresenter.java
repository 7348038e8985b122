/*
 * Holds one ProjectedLeave projection and keeps it in step with ProjectedLeaveStore for an
 * attached ProjectedLeaveView2. attachView shows the cached projection or, when none is cached,
 * fetches one through loadProjectedLeave. The setters for hours, balance type and projection date
 * change the cached object in place. Only when the value differs do they call reloadProjection,
 * which sends the object through saveProjectedLeave and replaces the cache with the returned
 * projection. clearProjection empties the cache, so the next attach fetches again.
 */
package app.leave;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.repository.KioskSettingsRepository;
import app.repository.ProjectedLeaveStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.ProjectedLeave;
import nz.co.evvano.kiosk.models.data.ProjectedLeaveBalanceType;

public final class ProjectedLeavePresenter implements ProjectedLeaveView {
   private final ProjectedLeaveStore projectedLeaveRepository;
   private final KioskSettingsRepository orgSettingsRepository;
   /**
    * Null until a load or save returns a projection, and again after clearProjection; while it is
    * null, every setter does nothing.
    */
   private ProjectedLeave projectedLeave;
   private ProjectedLeaveView2 view;

   public ProjectedLeavePresenter(ProjectedLeaveStore projectedLeaveRepository, KioskSettingsRepository orgSettingsRepository) {
      this.projectedLeaveRepository = projectedLeaveRepository;
      this.orgSettingsRepository = orgSettingsRepository;
   }

   /**
    * Static accessors that let the anonymous callbacks read the view and replace the cached
    * projection.
    */
   public static final ProjectedLeaveView2 viewOf(ProjectedLeavePresenter presenter) {
      return presenter.view;
   }

   public static final void setProjectedLeave(ProjectedLeavePresenter presenter, ProjectedLeave projectedLeave) {
      presenter.projectedLeave = projectedLeave;
   }

   @Override
   public ProjectedLeave getProjectedLeave() {
      return this.projectedLeave;
   }

   @Override
   public void clearProjection() {
      this.projectedLeave = null;
   }

   @Override
   public boolean isDraftSaved() {
      // Returns the settings repository's multi-week flag.
      return this.orgSettingsRepository.getMultiWeek();
   }

   @Override
   public void setHours(double weeklyLiableHours) {
      ProjectedLeave projected = this.projectedLeave;
      // Reloads only on an actual change, so setting the same hours twice sends a single save.
      if (projected != null && !Intrinsics.areEqual(weeklyLiableHours, projected.getWeeklyLiableHours())) {
         projected.setWeeklyLiableHours(weeklyLiableHours);
         this.reloadProjection();
      }

   }

   @Override
   public void showBalanceType(ProjectedLeaveBalanceType type) {
      ProjectedLeave projected = this.projectedLeave;
      // The same change-only rule applies to the balance type, compared with equals.
      if (projected != null && !Intrinsics.areEqual(projected.getBalanceType(), type)) {
         projected.setBalanceType(type);
         this.reloadProjection();
      }

   }

   // Balance types of the current projection, keyed by their name.
   @Override
   public Map<String, ProjectedLeaveBalanceType> getBalances() {
      LinkedHashMap result = new LinkedHashMap();
      ProjectedLeave projected = this.projectedLeave;
      Iterable balanceTypes;
      if (projected != null) {
         balanceTypes = projected.getBalanceTypes();
         if (balanceTypes != null) {
            // LinkedHashMap keeps the projection's order. If two types share a name, the later one
            // replaces the earlier value, but the key keeps its first position.
            Iterator typeIterator = balanceTypes.iterator();

            while(typeIterator.hasNext()) {
               Object element = typeIterator.next();
               ProjectedLeaveBalanceType type = (ProjectedLeaveBalanceType)element;
               String name = type.getName();
               result.put(name, element);
            }
         }
      }

      // A missing projection or balance-type list yields an empty map, never null.
      return (Map<String, ProjectedLeaveBalanceType>)result;
   }

   @Override
   public void setRequestDate(Date date) {
      ProjectedLeave projected = this.projectedLeave;
      if (projected != null && !Intrinsics.areEqual(projected.getProjectionDate(), date)) {
         projected.setProjectionDate(date);
         this.reloadProjection();
      }

   }

   /**
    * The cached object, already changed by a setter, is sent to saveProjectedLeave. The callback
    * then swaps in the returned projection, so later setters act on the returned copy.
    */
   public void reloadProjection() {
      ProjectedLeave projected = this.projectedLeave;
      if (projected != null) {
         ProjectedLeaveStore store = this.projectedLeaveRepository;
         store.saveProjectedLeave(projected, (Function2)(new Function2() {
            public final void onResult(ProjectedLeave projectedLeave, Error error) {
               ProjectedLeaveView2 currentView;
               // Error and projection are checked independently, so a result carrying both shows
               // the error and still updates the cache.
               if (error != null) {
                  currentView = ProjectedLeavePresenter.viewOf(ProjectedLeavePresenter.this);
                  if (currentView != null) {
                     currentView.showError(error);
                  }
               }

               if (projectedLeave != null) {
                  currentView = ProjectedLeavePresenter.viewOf(ProjectedLeavePresenter.this);
                  if (currentView != null) {
                     // After a save, only the read-only parts of the view are refreshed through
                     // setReadOnlyElements, whereas a fresh load calls showProjected.
                     currentView.setReadOnlyElements(projectedLeave);
                  }

                  // The cache is updated even when no view is attached, so the next attachView
                  // shows it without fetching.
                  ProjectedLeavePresenter.setProjectedLeave(ProjectedLeavePresenter.this, projectedLeave);
               }

            }

            @Override
            public Object invoke(Object projectedLeave, Object error) {
               this.onResult((ProjectedLeave)projectedLeave, (Error)error);
               return Unit.INSTANCE;
            }
         }));
      }

   }

   public void attachView(ProjectedLeaveView2 view) {
      this.view = view;
      // A cached projection is shown at once; otherwise a fetch starts and showProjected arrives
      // through its callback. The view is stored first so that the callback can reach it.
      if (this.projectedLeave != null) {
         ProjectedLeave projected = this.projectedLeave;
         if (projected != null) {
            view.showProjected(projected);
         }
      } else {
         this.loadProjectedLeave();
      }

   }

   @Override
   public void attachView(Object view) {
      this.attachView((ProjectedLeaveView2)view);
   }

   public void detachView(ProjectedLeaveView2 view) {
      // The view is cleared only when the given view is the attached one.
      if (Intrinsics.areEqual(this.view, view)) {
         this.view = null;
      }

   }

   @Override
   public void detachView(Object view) {
      this.detachView((ProjectedLeaveView2)view);
   }

   public void loadProjectedLeave() {
      ProjectedLeaveStore store = this.projectedLeaveRepository;
      // Result handling mirrors reloadProjection, except that the whole view is refreshed with
      // showProjected.
      store.getProjectedLeaves((Function2)(new Function2() {
         public final void onResult(ProjectedLeave projectedLeave, Error error) {
            ProjectedLeaveView2 currentView;
            if (error != null) {
               currentView = ProjectedLeavePresenter.viewOf(ProjectedLeavePresenter.this);
               if (currentView != null) {
                  currentView.showError(error);
               }
            }

            if (projectedLeave != null) {
               currentView = ProjectedLeavePresenter.viewOf(ProjectedLeavePresenter.this);
               if (currentView != null) {
                  currentView.showProjected(projectedLeave);
               }

               ProjectedLeavePresenter.setProjectedLeave(ProjectedLeavePresenter.this, projectedLeave);
            }

         }

         @Override
         public Object invoke(Object projectedLeave, Object error) {
            this.onResult((ProjectedLeave)projectedLeave, (Error)error);
            return Unit.INSTANCE;
         }
      }));
   }
}
